package standin;

/** The stand-in server's paths for this area (see StandInServer). */
class SelectCarRoutes {
    static void register(StandInServer server) {
    }
}
