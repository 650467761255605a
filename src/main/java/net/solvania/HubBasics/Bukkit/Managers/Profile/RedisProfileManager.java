package net.solvania.HubBasics.Bukkit.Managers.Profile;

import java.io.File;
import java.util.UUID;

import net.solvania.HubBasics.Bukkit.Abstract.ProfileManager;
import net.solvania.HubBasics.Bukkit.HubBasics;

import org.json.JSONObject;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class RedisProfileManager implements ProfileManager {

    private JedisPool JedisPool;
    private final String PREFIX;

    /**
     * Reads IP, Port, Timeout, Password, Database and Prefix from Database.json once; the pool is
     * built here and never replaced.
     */
    public RedisProfileManager() {
        JSONObject Database = HubBasics.getInstance().getConfigManager().readFile(new File("plugins/HubBasics/Database.json"));
        // An empty Password means none: Jedis sends AUTH for any non-null one.
        this.JedisPool = new JedisPool(new JedisPoolConfig(),
                Database.getString("IP"), Database.getInt("Port"), Database.getInt("Timeout"), Database.getString("Password").isEmpty() ? null : Database.getString("Password"), Database.getInt("Database"));
        this.PREFIX = Database.getString("Prefix");
    }

    @Override
    public JSONObject getProfile(UUID uid, String name) {
        if (this.hasProfile(uid) == false) {
            if (name != null) {
                this.createProfile(uid, name);
            }
        }
        // Each call borrows its own connection from the pool and returns it with close.
        Jedis jedis = this.JedisPool.getResource();
        // Profiles are stored as JSON strings under the key PREFIX + uuid.
        JSONObject profile = new JSONObject(jedis.get(this.PREFIX + uid.toString()));
        jedis.close();
        return profile;
    }

    @Override
    public Boolean updateProfile(UUID uid, JSONObject profile) {
        Jedis jedis = this.JedisPool.getResource();
        String resp = jedis.set(this.PREFIX + uid.toString(), profile.toString());
        jedis.close();
        // Redis answers a successful SET with OK; any other reply yields false.
        return resp.toLowerCase().contains("ok");
    }

    @Override
    public Boolean hasProfile(UUID uid) {
        Jedis jedis = this.JedisPool.getResource();
        Boolean has = jedis.get(this.PREFIX + uid.toString()) != null;
        jedis.close();
        return has;
    }

    @Override
    public Boolean createProfile(UUID uid, String name) {
        Jedis jedis = this.JedisPool.getResource();
        String resp = jedis.set(this.PREFIX + uid.toString(), this.getDefault(uid, name).toString());
        jedis.close();
        return resp.toLowerCase().contains("ok");
    }

    public JedisPool getJedisPool() {
        return JedisPool;
    }

    public String getPREFIX() {
        return PREFIX;
    }
}
