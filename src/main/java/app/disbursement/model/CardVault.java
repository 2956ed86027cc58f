/*
 * Gson-mapped card vault settings from the JSON payload; only the vault type is readable through a
 * getter.
 */
package app.disbursement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardVault {

    @SerializedName("vault_type")
    @Expose
    private String vaultType;
    @SerializedName("vault_base_url")
    @Expose
    private String vaultBaseUrl;

    public String getVaultType() {
        return vaultType;
    }
}
