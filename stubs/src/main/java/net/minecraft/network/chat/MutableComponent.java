// Stand-in for Minecraft's MutableComponent (not the real game): only what the mod and the host use.
package net.minecraft.network.chat;

public interface MutableComponent extends Component {
}
