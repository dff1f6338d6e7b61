package standin;

/** The stand-in server's paths for the app's own servers (BaseApis.HOST, LandAPI, UQiAPI...; see StandInServer). */
class AppRoutes {
    static void register(StandInServer server) {
    }
}
