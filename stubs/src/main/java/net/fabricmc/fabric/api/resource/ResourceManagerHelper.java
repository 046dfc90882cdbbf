// Stand-in for Fabric API's ResourceManagerHelper.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.impl.resource.ClasspathResourceManager;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_4013;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);

    private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();
    private final class_3264 type;

    private ResourceManagerHelper(class_3264 type) {
        this.type = type;
    }

    public static synchronized ResourceManagerHelper get(class_3264 type) {
        return HELPERS.computeIfAbsent(type, ResourceManagerHelper::new);
    }

    public synchronized void registerReloadListener(IdentifiableResourceReloadListener listener) {
        for (IdentifiableResourceReloadListener known : listeners) {
            if (known.getFabricId().equals(listener.getFabricId())) {
                return; // the host warns and keeps the first one
            }
        }
        listeners.add(listener);
    }

    public synchronized List<IdentifiableResourceReloadListener> getReloadListeners() {
        return List.copyOf(listeners);
    }

    // A reload over this type's files on the classpath (the mod's own data/ or assets/).
    public void reload() {
        reload(new ClasspathResourceManager(type));
    }

    // What the host does on a (data) reload: run every registered listener, in order, over the manager.
    public void reload(class_3300 manager) {
        for (IdentifiableResourceReloadListener listener : getReloadListeners()) {
            // Listeners that aren't synchronous are skipped here; the host runs those too.
            if (listener instanceof class_4013 synchronous) {
                synchronous.method_14491(manager);
            }
        }
    }
}
