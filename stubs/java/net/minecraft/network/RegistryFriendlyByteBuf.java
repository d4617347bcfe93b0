// Stands in for Minecraft's RegistryFriendlyByteBuf: a packet's body; the unit codecs write nothing to it.
package net.minecraft.network;

public class RegistryFriendlyByteBuf { }
