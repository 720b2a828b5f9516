/*
 * Sends titles exactly as NMSHandler_1_13_R2 does, converting seconds to ticks.
 */
package pl.calrorel.guiwarps.v1_13_R1;

import pl.calrorel.guiwarps.v1_13_R2.NMSHandler_1_13_R2;

public class NMSHandler_1_13_R1 extends NMSHandler_1_13_R2 {
}
