// Stand-in for Minecraft's EntityRendererProvider: its Context, which renderers are built with.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    class Context {
    }
}
