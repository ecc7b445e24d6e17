// Stand-in for Minecraft's InteractionResultHolder: the result of using an item, and the stack left.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final String result;
    private final T object;

    private InteractionResultHolder(String result, T object) {
        this.result = result;
        this.object = object;
    }

    public static <T> InteractionResultHolder<T> m_19090_(T object) {
        return new InteractionResultHolder<>("success", object);
    }

    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>("pass", object);
    }

    public String getResult() {
        return result;
    }

    public T getObject() {
        return object;
    }
}
