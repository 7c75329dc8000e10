package ti.compression;

/**
 * Stand-in for the bootstrap of the commercial ti.compression module, which no registry serves;
 * the app only names this class to the runtime.
 */
public class CompressionBootstrap {
}
