// Stands in for the player animation library's PlayState.
package com.zigythebird.playeranimcore.enums;

public enum PlayState { STOP }
