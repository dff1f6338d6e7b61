package standin;

/** The stand-in server's paths for this area (see StandInServer). */
class VinRoutes {
    static void register(StandInServer server) {
    }
}
