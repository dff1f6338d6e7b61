package standin;

/** The stand-in server's paths for this area (see StandInServer). */
class EpcRoutes {
    static void register(StandInServer server) {
    }
}
