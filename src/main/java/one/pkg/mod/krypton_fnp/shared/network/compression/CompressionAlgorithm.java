/*
 * Matched by exact, case-sensitive name from the compressionAlgorithm key.
 */
package one.pkg.mod.krypton_fnp.shared.network.compression;

/** Packet compression the operator selects: the game's own zlib, or LZ4. */
public enum CompressionAlgorithm {
    ZLIB,
    LZ4
}
