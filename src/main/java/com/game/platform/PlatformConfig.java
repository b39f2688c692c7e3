/*
 * Maps game event names to analytics event keys and holds the currency code sent with payments.
 * PlatformDianhun.exec looks each statistics event up in both maps, and pay reads currency.
 */
package com.game.platform;

import java.util.HashMap;

public class PlatformConfig {
	public static String currency = "USD";
	public static String getAdjustToken(String adjustEvent){
		
		HashMap<String,String> map = new HashMap<String,String>();
		
		map.put("openApp", "ogrj8c");
		map.put("startTutorial", "c30twx");
		map.put("finishTutorial", "cry68p");
		map.put("permissionAccepted", "xo8c5a");
		map.put("createRole", "1x2ig5");
		
		
		// A name with no mapping, including null, comes back as the text "null", which exec tests
		// before sending anything.
		return String.valueOf(map.get(adjustEvent));
	}
	
	public static String getFirebaseToken(String firebaseEvent){
		
		HashMap<String,String> map = new HashMap<String,String>();
		
		map.put("reach_200000_power_2d", "reach_200000_power_2d");
		map.put("reach_500000_power_7d", "reach_500000_power_7d");
		map.put("reach_1000000_power_15d", "reach_1000000_power_15d");
		map.put("reach_2000000_power_30d", "reach_2000000_power_30d");
		map.put("firstCharge", "first_recharge");
		
		return String.valueOf(map.get(firebaseEvent));
	}
}
