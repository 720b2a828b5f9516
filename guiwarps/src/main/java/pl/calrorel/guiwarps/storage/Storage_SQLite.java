/*
 * Stores warps as rows of one SQL table, with the connection pool chosen by getPoolConfig, which
 * subclasses override. The constructor builds the pool and creates the table. updateWarp and
 * removeWarpFromStorage write through update, and the reads go through query, which turns each row
 * into a Warp with readWarp. SQL errors are printed and swallowed, so a failed write does nothing
 * more, and a failed read yields the rows read so far, often none.
 */
package pl.calrorel.guiwarps.storage;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Warp;
import pl.calrorel.guiwarps.WarpType;

/**
 * Keeps warps in warps.db in the plugin's data folder, one row per warp. Storage_MySQL runs the same
 * SQL over its own pool.
 */
public class Storage_SQLite implements IStorage {

    /**
     * Every statement borrows a connection from this pool and hands it back in close. After
     * closePool, no further call can get one.
     */
    private final HikariDataSource pool;

    public Storage_SQLite() {
        // getPoolConfig runs here, inside this constructor, before any subclass fields are set. An
        // override must therefore use only static or inherited state, as Storage_MySQL does with
        // Settings.
        this.pool = new HikariDataSource(this.getPoolConfig());
        this.setupTables();
    }

    protected HikariConfig getPoolConfig() {
        HikariConfig config = new HikariConfig();
        config.setJdbcUrl("jdbc:sqlite:" + new File(GUIWarps.getInst().getDataFolder(), "warps.db").getAbsolutePath());
        return config;
    }

    @Override
    public void setupTables() {
        // IF NOT EXISTS keeps existing rows across restarts, and these column types are accepted
        // by both SQLite and MySQL.
        this.update("CREATE TABLE IF NOT EXISTS warps (id VARCHAR(36) PRIMARY KEY, owner VARCHAR(36) NOT NULL, "
                + "name TEXT, description TEXT, icon VARCHAR(64), world VARCHAR(64) NOT NULL, x DOUBLE, y DOUBLE, z DOUBLE, "
                + "yaw FLOAT, pitch FLOAT, type VARCHAR(16) NOT NULL, trusted TEXT NOT NULL)");
    }

    /**
     * Trusted players are kept as their UUIDs joined by commas; the icon as its material.
     */
    @Override
    public void updateWarp(Warp warp) {
        Location loc = warp.getLocation();
        // An empty trusted set is stored as "". Two players give "uuidA,uuidB".
        String trusted = warp.getTrusted().stream().map(UUID::toString).collect(Collectors.joining(","));
        // REPLACE on the id primary key replaces an existing row with the same id, so this one
        // call both inserts and updates. The values must stay in the order of the 13 columns. The
        // warp's location must have a world, because its name is read here.
        this.update("REPLACE INTO warps (id, owner, name, description, icon, world, x, y, z, yaw, pitch, type, trusted) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                warp.getID().toString(), warp.getOwner().toString(), warp.getName(), warp.getDescription(),
                warp.getIcon() == null ? null : warp.getIcon().getType().name(), loc.getWorld().getName(),
                loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch(), warp.getWarpType().name(), trusted);
    }

    @Override
    public List<Warp> getWarps() {
        return this.query("SELECT * FROM warps");
    }

    @Override
    public boolean warpExistsInStorage(UUID uuid) {
        // A read that fails with an SQLException also gives false, because query then returns an
        // empty list.
        return this.getWarpFromStorage(uuid) != null;
    }

    @Override
    public Warp getWarpFromStorage(UUID uuid) {
        // id is the primary key, so at most one row matches.
        List<Warp> warps = this.query("SELECT * FROM warps WHERE id = ?", uuid.toString());
        return warps.isEmpty() ? null : warps.get(0);
    }

    @Override
    public void removeWarpFromStorage(UUID uuid) {
        this.update("DELETE FROM warps WHERE id = ?", uuid.toString());
    }

    @Override
    public void closePool() {
        this.pool.close();
    }

    /**
     * The parts are closed in the reverse of the order they were opened. Any of them may be null
     * when opening stopped early.
     */
    @Override
    public void close(Connection connection, PreparedStatement ps, ResultSet res) {
        try {
            if (res != null) {
                res.close();
            }
            if (ps != null) {
                ps.close();
            }
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    private PreparedStatement prepare(Connection connection, String sql, Object... values) throws SQLException {
        PreparedStatement ps = connection.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            // JDBC parameters start at 1, so values[0] fills the first '?'.
            ps.setObject(i + 1, values[i]);
        }
        return ps;
    }

    private void update(String sql, Object... values) {
        Connection connection = null;
        PreparedStatement ps = null;
        try {
            connection = this.pool.getConnection();
            ps = this.prepare(connection, sql, values);
            ps.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            // Runs on success and on failure alike, so the connection always goes back to the
            // pool. No ResultSet exists here.
            this.close(connection, ps, null);
        }
    }

    private List<Warp> query(String sql, Object... values) {
        List<Warp> warps = new ArrayList<>();
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet res = null;
        try {
            connection = this.pool.getConnection();
            ps = this.prepare(connection, sql, values);
            res = ps.executeQuery();
            while (res.next()) {
                // Exceptions other than SQLException, such as an unknown type or material name or
                // a malformed UUID, leave this method. The finally block still closes everything.
                warps.add(this.readWarp(res));
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            this.close(connection, ps, res);
        }
        return warps;
    }

    private Warp readWarp(ResultSet res) throws SQLException {
        // The world is looked up by the stored name, so it has to be loaded when the row is read.
        Location loc = new Location(Bukkit.getWorld(res.getString("world")), res.getDouble("x"), res.getDouble("y"), res.getDouble("z"),
                res.getFloat("yaw"), res.getFloat("pitch"));
        // The type column must hold a WarpType constant name, as written by updateWarp, or valueOf
        // throws.
        Warp warp = new Warp(UUID.fromString(res.getString("owner")), loc, UUID.fromString(res.getString("id")), WarpType.valueOf(res.getString("type")));
        warp.setName(res.getString("name"));
        warp.setDescription(res.getString("description"));
        // Only the material is stored, so an icon comes back as a plain one-item stack of that
        // material.
        if (res.getString("icon") != null) {
            warp.setIcon(new ItemStack(Material.valueOf(res.getString("icon"))));
        }
        Set<UUID> trusted = new HashSet<>();
        // An empty string splits into one empty element, and that element is skipped. "a,b" gives
        // two UUIDs, and "" gives an empty set.
        for (String uuid : res.getString("trusted").split(",")) {
            if (!uuid.isEmpty()) {
                trusted.add(UUID.fromString(uuid));
            }
        }
        warp.setTrusted(trusted);
        return warp;
    }
}
