package app.cart.storage

/** The Wi-Fi-network-to-location table: one row per SSID, replaced on conflict. */
interface LocationDao {
    fun insert(entity: SSIDLocationEntity)

    fun getSsidLocation(ssid: String?): SSIDLocationEntity?
}
