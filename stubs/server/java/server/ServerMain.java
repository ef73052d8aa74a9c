// Stands in for the app's API server (no such server is reachable here): runs it on its own.
package server;

/** Runs the API stand-in on loopback: {@code java … server.ServerMain [port]} (else -Dapi.port, else 8686). */
public final class ServerMain {

    public static void main(String[] args) throws Exception {
        ApiServer server = args.length > 0 ? ApiServer.start(Integer.parseInt(args[0])) : ApiServer.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("API stand-in on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
