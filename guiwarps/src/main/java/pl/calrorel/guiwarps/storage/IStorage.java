package pl.calrorel.guiwarps.storage;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.UUID;

import pl.calrorel.guiwarps.Warp;

/**
 * Interface containing methods to be implemented if storage class needs to communicate with database.
 */
public interface IStorage {

    void setupTables();

    void updateWarp(Warp warp);

    List<Warp> getWarps();

    boolean warpExistsInStorage(UUID uuid);

    Warp getWarpFromStorage(UUID uuid);

    void closePool();

    /**
     * Releases the JDBC objects used by one query; callers hand back the connection, statement and
     * result set they opened together.
     */
    void close(Connection connection, PreparedStatement ps, ResultSet res);

    void removeWarpFromStorage(UUID uuid);

}
