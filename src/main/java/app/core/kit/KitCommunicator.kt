package app.core.kit

/** What the app gives the restaurant kit: its settings. */
class KitCommunicator(@JvmField val config: KitConfig = KitConfig()) {

    /** Settings of the restaurant kit: extra query params sent with photo detail requests. */
    class KitConfig {
        @JvmField
        var photoParams: HashMap<String, String> = HashMap()
    }
}
