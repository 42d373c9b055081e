/* Stand-in for javax.comm.CommPort (see CommPortIdentifier): what open returns; EbusSerialPort uses it as SerialPort. */
package javax.comm;

public abstract class CommPort {
}
