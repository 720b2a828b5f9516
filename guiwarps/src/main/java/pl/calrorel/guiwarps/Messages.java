/*
 * Holds every lang.yml message as a public static String and fills them all by reflection rather
 * than with one assignment per key. load() walks the class's declared fields and, for each field
 * of type String, reads the lang.yml key with exactly that field's name. It must run after
 * GUIWarps has created the lang ConfigManager, and again after a reload.
 */
package pl.calrorel.guiwarps;

import java.lang.reflect.Field;

public class Messages {

    /**
     * The field names are the lang.yml keys. Adding a message means adding a static String field
     * here and a key with the same spelling in the file, for example INFO_TELEPORT.
     */
    public static String PLUGIN_PREFIX;

    public static String HELP_COMMAND_WARPS;
    public static String HELP_COMMAND_CREATE;
    public static String HELP_COMMAND_UPDATE;
    public static String HELP_COMMAND_TRUST;
    public static String HELP_COMMAND_TRUSTED;
    public static String HELP_COMMAND_NAME;
    public static String HELP_COMMAND_DESCRIPTION;
    public static String HELP_COMMAND_ICON;
    public static String HELP_COMMAND_SET_TYPE;
    public static String HELP_COMMAND_DELETE;
    public static String HELP_COMMAND_RELOAD;

    public static String INFO_WARP_NAME_DEFAULT;
    public static String INFO_WARP_ID;
    public static String INFO_WARP_ID_VALUE;
    public static String INFO_WARP_OWNER;
    public static String INFO_WARP_OWNER_NAME;
    public static String INFO_WARP_OWNER_UNKNOWN;
    public static String INFO_WARP_DESCRIPTION;
    public static String INFO_INV_NEXT_PAGE;
    public static String INFO_INV_PREVIOUS_PAGE;
    public static String INFO_INV_TITLE;
    public static String INFO_WARP_CREATED;
    public static String INFO_WARP_DELETED;
    public static String INFO_WARP_LOC_UPDATED;
    public static String INFO_PLAYER_TRUSTED;
    public static String INFO_PLAYER_TRUSTED_LIST;
    public static String INFO_PLAYER_UNTRUSTED;
    public static String INFO_YOU_NOT_TRUSTED;
    public static String INFO_NO_WARP;
    public static String INFO_NO_PLAYER;
    public static String INFO_WARP_EXISTS;
    public static String INFO_WARP_LIMIT;
    public static String INFO_WARP_NO_DESCRIPTION;
    public static String INFO_NOT_PLAYER;
    public static String INFO_TYPE_VALUE;
    public static String INFO_TYPE_NEW_TYPE;
    public static String INFO_VALUE_LONG;
    public static String INFO_VALUE_INVALID;
    public static String INFO_DESCRIPTION_SET;
    public static String INFO_NAME_SET;
    public static String INFO_ICON_SET;
    public static String INFO_TYPE_SET_PUBLIC;
    public static String INFO_TYPE_SET_PRIVATE;
    public static String INFO_HOLD_ITEM;
    public static String INFO_TELEPORT;
    public static String INFO_TELEPORT_CANCELLED;
    public static String INFO_ACTION_DISALLOWED;
    public static String INFO_NOT_ENOUGH_MONEY;
    public static String INFO_NO_PERMISSION;
    public static String INFO_CONFIG_RELOADED;

    public void load() {
        ConfigManager lang = GUIWarps.getInst().getLangConfigManager();
        Field[] fields = Messages.class.getDeclaredFields();

        for (Field field : fields) {
            // Only String fields are read, so fields of any other type in this class are skipped.
            if (field.getType().equals(String.class)) {

                String name = field.getName();
                try {
                    // The null target works because the fields are static. A key missing from
                    // lang.yml sets the field to null instead of keeping its old value. Errors are
                    // printed and the loop goes on to the next field.
                    field.set(null, lang.getConfig().getString(name));
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
