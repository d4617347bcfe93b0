// Stands in for the player animation library's IAnimation.
package com.zigythebird.playeranimcore.animation.layered;

public interface IAnimation { }
