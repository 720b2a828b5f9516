/*
 * Whether a warp is public or private.
 */
package pl.calrorel.guiwarps;

public enum WarpType {
    PUBLIC,
    PRIVATE
}
