package pl.calrorel.guiwarps.storage;

import com.zaxxer.hikari.HikariConfig;

import pl.calrorel.guiwarps.Settings;

/**
 * Keeps warps in the MySQL database that Storage.* in config.yml names, with the same SQL as
 * Storage_SQLite; only the pool differs.
 */
public class Storage_MySQL extends Storage_SQLite {

    @Override
    protected HikariConfig getPoolConfig() {
        HikariConfig config = new HikariConfig();
        config.setJdbcUrl("jdbc:mysql://" + Settings.DB_HOST + ":" + Settings.DB_PORT + "/" + Settings.DB_NAME);
        config.setUsername(Settings.DB_USER);
        config.setPassword(Settings.DB_PASS);
        return config;
    }
}
