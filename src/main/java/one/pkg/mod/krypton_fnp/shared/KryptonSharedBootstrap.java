/*
 * Starts the mod: it reads settings from the loader's config folder, then reports LZ4 state, which
 * depends on those settings.
 */
package one.pkg.mod.krypton_fnp.shared;

import java.io.IOException;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import one.pkg.mod.krypton_fnp.shared.network.compression.LZ4Util;

/** Start of the mod, called by the mod loader's entry point. */
public final class KryptonSharedBootstrap {

    public static final Logger LOGGER = LoggerFactory.getLogger("krypton_fnp");

    /** Loads krypton_fnp-common.toml from the loader's config folder and logs the LZ4 status. */
    public static void init(Path configDir) throws IOException {
        // Must run before the status line, which reflects the algorithm just read; a missing file
        // keeps the defaults.
        KryptonConfig.load(configDir.resolve("krypton_fnp-common.toml"));
        LOGGER.info("LZ4: {}", LZ4Util.statusDescription());
    }
}
