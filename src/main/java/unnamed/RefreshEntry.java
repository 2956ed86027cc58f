/*
 * CacheEntry of type REFRESH; the constructors without a date use the current time, and the dated
 * one passes that date for both date arguments.
 */
package unnamed;

import java.util.Date;

public class RefreshEntry extends CacheEntry {
    public RefreshEntry() {
        this.type = CacheEntry.Type.REFRESH;
    }

    public RefreshEntry(String str, String str2, String str3, byte[] bArr) {
        this(str, str2, str3, new Date(), bArr);
    }

    public RefreshEntry(String str, String str2, String str3, Date date, byte[] bArr) {
        super(str, str2, str3, date, date, bArr, CacheEntry.Type.REFRESH);
    }
}
