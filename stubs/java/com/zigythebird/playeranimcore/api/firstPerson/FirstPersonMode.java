// Stands in for the player animation library's FirstPersonMode.
package com.zigythebird.playeranimcore.api.firstPerson;

public enum FirstPersonMode { THIRD_PERSON_MODEL }
