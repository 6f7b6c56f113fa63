/*
 * Holds a friend's public profile fields and file ids, with no logic.
 */
package com.melverio.game.dinosaur.model.client.runtime.social;

public class Friend {
	public String facebookId;
	public String fbName;
	public int iconId;
	public int version;
	public int versionFlag;
	public int level;
	public String mapFileid;
	public String armyFileid;
}
