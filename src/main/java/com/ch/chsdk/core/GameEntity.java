package com.ch.chsdk.core;

/**
 * The game's settings that the channel binding reads.
 */
public class GameEntity {
	public boolean isLandScape = false;
}
