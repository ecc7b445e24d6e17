// Stand-in for Forge's ForgeConfigSpec: typed values with defaults and ranges, kept in a TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Reads the values from the file, writing those that are absent with their defaults. */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build()) {
            config.load();
            for (ConfigValue<?> value : values) {
                if (!config.contains(value.path)) {
                    config.set(value.path, value.defaultValue);
                    if (value.comment != null) {
                        config.setComment(value.path, " " + value.comment);
                    }
                }
                // Invalid values stay in the file and get() falls back to the default, unlike
                // Forge, which writes the default over an invalid value on load.
                value.raw = config.get(value.path);
            }
            config.save();
        }
    }

    public static class Builder {
        private final List<String> prefix = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String path) {
            prefix.add(path);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<T> define(String path, Supplier<T> defaultSupplier) {
            T defaultValue = defaultSupplier.get();
            return add(path, defaultValue, raw -> defaultValue.getClass().isInstance(raw));
        }

        public ConfigValue<Integer> defineInRange(String path, int defaultValue, int min, int max) {
            return add(path, defaultValue, raw -> raw instanceof Integer value && value >= min && value <= max);
        }

        public ConfigValue<Double> defineInRange(String path, double defaultValue, double min, double max) {
            return add(path, defaultValue, raw -> raw instanceof Double value && value >= min && value <= max);
        }

        private <T> ConfigValue<T> add(String path, T defaultValue, Predicate<Object> valid) {
            List<String> fullPath = new ArrayList<>(prefix);
            fullPath.add(path);
            ConfigValue<T> value = new ConfigValue<>(fullPath, defaultValue, valid, comment);
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private final String comment;
        private Object raw;

        private ConfigValue(List<String> path, T defaultValue, Predicate<Object> valid, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.comment = comment;
        }

        /** The value read from the file; the default before the file is read, or where the value is not valid. */
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // Gives the default before load, unlike Forge, which throws when a value is read
            // before its config is loaded.
            return valid.test(raw) ? (T) raw : defaultValue;
        }
    }
}
