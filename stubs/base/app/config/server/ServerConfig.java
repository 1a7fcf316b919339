/*
 * Working replacement for the app base's server setting: the host that article pages resolve
 * their links against, from the system property "server.host".
 */
package base.app.config.server;

public final class ServerConfig {

	private ServerConfig() {
	}

	public static String getHost() {
		return System.getProperty("server.host", "localhost");
	}
}
