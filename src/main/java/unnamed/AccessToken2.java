/*
 * Builds tokens tagged as access tokens. The constructors chain so that a relative duration
 * becomes an absolute expiry date before the base class is called.
 */
package unnamed;

import java.util.Date;

/**
 * AccessToken
 */
public class AccessToken2 extends BaseToken
{
    public AccessToken2(String appId, String owner_id, String token, long duration, byte[] panda_hmac) 
    { 
        this(appId, owner_id, token, new Date(), duration, panda_hmac); 
    }
    public AccessToken2(String appId, String owner_id, String token, Date issued, long duration, byte[] panda_hmac) 
    { 
        // The duration is added in milliseconds to the issue time. So a token issued at 1000 with
        // a duration of 500 expires at 1500.
        this(appId, owner_id, token, issued, new Date(issued.getTime() + duration), panda_hmac); 
    }
    public AccessToken2(String appId, String owner_id, String token, Date issued, Date expires, byte[] panda_hmac) 
    { 
        super(appId, owner_id, token, issued, expires, panda_hmac, TokenType.ACCESS); 
    }
    public AccessToken2() { tokenType = TokenType.ACCESS; }
}
