// Stand-in for Forge's LazyOptional (see README).
package net.minecraftforge.common.util;

import java.util.Optional;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = of(() -> null);
    private final NonNullSupplier<T> supplier;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    /**
     * Calls the supplier on every resolve; Forge's LazyOptional caches the first result.
     */
    public Optional<T> resolve() {
        return Optional.ofNullable(supplier.get());
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        resolve().ifPresent(consumer::accept);
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }
}
