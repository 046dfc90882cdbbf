// Stand-in for Fabric API's FabricCreativeInventoryScreen (injected into the creative screen; no member is used).
package net.fabricmc.fabric.api.client.itemgroup.v1;

public interface FabricCreativeInventoryScreen {
}
