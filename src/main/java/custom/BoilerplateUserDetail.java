/*
 * Plain mutable holder for one user's game profile, with every string field defaulting to empty
 * rather than null. init returns a fresh instance, and user_detail then overwrites five fields in
 * a single call.
 */
package custom;

import android.app.Activity;

import okhttp3.RequestBody;

public class BoilerplateUserDetail {
    public String userId = "";
    public String inGameName = "";
    public String characterId = "";
    public String gameAppValue = "";
    public String server = "";
    public String serverId = "";
    public String serverName = "";
    public String level= "";
    public String query= "";
    public RequestBody RequestBody_;
    public static BoilerplateUserDetail init() {
        BoilerplateUserDetail return_ = new BoilerplateUserDetail();
        return return_;
    }

    /**
     * Only serverId, serverName, inGameName, level and characterId are assigned here; userId,
     * gameAppValue, server, query and RequestBody_ keep whatever they held before.
     */
    public void user_detail(Activity Activity_, String serverId,  String serverName, String inGameName, String level, String CharacterId) {
        this.serverId = serverId;
        this.serverName = serverName;
        this.inGameName = inGameName;
        this.level = level;
        this.characterId = CharacterId;
    }
}
