package standin;

/** The stand-in server's paths for this area of the app (see StandInServer). */
class GoodsRoutes {
    static void register(StandInServer server) {
    }
}
