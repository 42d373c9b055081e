/*
 * Wraps one javax.comm serial port for the Ebus runtime and buffers what it receives. open() finds
 * the named serial port, parses the "baud,parity,bits,stopbits" string, opens the port and
 * registers this object as its event listener. serialEvent then copies incoming bytes into
 * input_puffer, and read() takes bytes off the front of it; both hold sync_puffer, so the listener
 * thread and callers never see a half-shifted buffer. write() sends straight to the output stream.
 * Failures are reported through ebus and returned as -1 or a failure EbusRetcode instead of being
 * thrown.
 */
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;

public class EbusSerialPort implements SerialPortEventListener {
	
	private Ebus ebus;
	private String portName;
	private String param;
	private int    laenge_input_puffer;
	private int    laenge_output_puffer;
	public  int    handle;
	/**
	 * Chunk size for each stream read inside serialEvent; up to 128 bytes come over per read call.
	 */
	private byte[] readBuffer = new byte[128];     
	private byte[] input_puffer;
	/**
	 * Count of valid bytes at the start of input_puffer; the oldest byte is always at index 0.
	 */
	private int input_puffer_belegt;
	
	
	private CommPortIdentifier portId;
	private SerialPort       serialPort;
	/**
	 * Lock shared by read and serialEvent around input_puffer and input_puffer_belegt.
	 */
	private Object sync_puffer=new Object();
	
   //Der Eingabestream
   private InputStream inputStream = null;
   
   //Der Ausgabestream
   private OutputStream outputStream = null;
   
	/* EbusSerielPort Constructor 
	 * 
	 * param init:
	 * port name example: COM4
	 * parameter  example: 57600,n,8,1  == baudrate,Parity,Bits,Stopbits
	 */
	public EbusSerialPort (
		Ebus ebus,
		String portName,     
		String parameter,     
	    int	laenge_input_puffer,
		int	laenge_output_puffer,
		int handle
	)
	{
		this.ebus=ebus;
		this.portName=portName;
		this.param= parameter;
		this.laenge_input_puffer=laenge_input_puffer;
		this.laenge_output_puffer=laenge_output_puffer;
		this.handle=handle;
	
		// The receive buffer is at least 1024 bytes, so a requested length of 500 becomes 1024.
		if (this.laenge_input_puffer<1024)this.laenge_input_puffer=1024;
		this.input_puffer=new byte[this.laenge_input_puffer];
		this.input_puffer_belegt=0;
	}
	// Sportobj schliessen
	// 
	public int close(){
		try{
			if (inputStream != null) {
		            inputStream.close();
		            inputStream = null;
		    }
			if (outputStream != null) {
		            outputStream.close();
		            outputStream = null;
		        }
			// If open never succeeded, serialPort is null here; the exception is caught below and
			// -1 is returned.
			serialPort.removeEventListener();
			serialPort.notifyOnDataAvailable(false);			
			serialPort.close();
			return 0;
		}catch(Exception e){
			ebus.setErrorText(e);
			return -1;
		}
	}
	// Sportobj 
	// Returns Fehler
	public int open(){
		SerialPort opened = null;
		try {
			int baud,bytesize,stopbits,parity;
			
			   Enumeration portList = CommPortIdentifier.getPortIdentifiers();
			   boolean found = false;
		      //Prüfen,ob der gesetzte seriellen Port existiert
			   while (portList.hasMoreElements()) {
				   // portId keeps the matching identifier after the break; the found flag, not
				   // portId, decides whether the port exists.
				   portId = (CommPortIdentifier) portList.nextElement();
				   if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
				         if (portId.getName().equals(this.portName)) {
				          found = true;
				          	break;
				         }
				   }
			   }
			   if(!found) {
				   ebus.e_errortext=ebus.getString("Serielle Schnittstelle nicht vorhanden:"+" "+this.portName);
				   return -1;
			   }
			   
			   
		      // The main program name is given as port owner, with a 2000 ms wait if another owner
		      // holds the port.
		      serialPort = opened =(SerialPort) portId.open(ebus.e_mainprogname,2000);
				
		      // The four comma-separated fields follow the constructor example: "57600,n,8,1"
		      // gives baud 57600, parity n, 8 data bits and 1 stop bit.
		      baud = ebus.__atoi(EbusStatic.substr(param,",",1));
		      String sparity=EbusStatic.substr(param,",",2);
		      bytesize= ebus.__atoi(EbusStatic.substr(param,",",3));
		      stopbits= ebus.__atoi(EbusStatic.substr(param,",",4));
		      // The values 0 to 4 match the javax.comm PARITY_NONE, ODD, EVEN, MARK and SPACE
		      // constants; any other letter, such as "n", leaves no parity.
		      parity=0;
		      if(sparity.equalsIgnoreCase("o"))parity=1;
		      if(sparity.equalsIgnoreCase("e"))parity=2;
		      if(sparity.equalsIgnoreCase("m"))parity=3;
		      if(sparity.equalsIgnoreCase("s"))parity=4;
		      // Any size other than 5, 6 or 7 falls back to 8 data bits.
		      switch (bytesize){
		      case 5:
		    	  bytesize=SerialPort.DATABITS_5;
		    	  break;
		      case 6:
			      bytesize=SerialPort.DATABITS_6;
			      break;
		      case 7:
			      bytesize=SerialPort.DATABITS_7;
			      break;
		      default:
			      bytesize=SerialPort.DATABITS_8;
		    	  break;
		      }
		      // Any value but 2 selects one stop bit.
		      if(stopbits==2)
		    	  stopbits=SerialPort.STOPBITS_2;
		      else
		    	  stopbits=SerialPort.STOPBITS_1;
			serialPort.setSerialPortParams(baud,bytesize,stopbits,parity);

			inputStream =serialPort.getInputStream();
			outputStream=serialPort.getOutputStream();
			
			// The listener is registered only after the streams exist, because serialEvent reads
			// from inputStream.
			serialPort.addEventListener(this);
			serialPort.notifyOnDataAvailable(true);
			
			
			return 0;
		} catch (Exception e) {
			ebus.setErrorText(e);
			// Releases the port again if setting parameters or streams fails after it was opened.
			if (opened != null) opened.close();
			return -1;
		}
	}
	// Lesen erg_string laenge:anzahl statesus
	public EbusRetcode read(int laenge){
		int anz=0;
		String erg_string="";
		
		synchronized (sync_puffer){

			// Each byte taken shifts the rest one place left. For example, with 3 bytes buffered
			// and laenge 5, the loop stops after 3 and returns anz 3.
			for (int i=0;i<laenge;i++){
				if(input_puffer_belegt==0)break;
				// Masking with 0xFF maps each byte to a char from 0 to 255 instead of a negative
				// value.
				erg_string+=Character.toString((char)(input_puffer[0] & 0xFF));
				anz++;
				input_puffer_belegt--;
				for(int k=0;k<input_puffer_belegt;k++){
					input_puffer[k]=input_puffer[k+1];
				}
			}
		}	
		return new EbusRetcode(anz,0.0,erg_string);
	}
	// Schreibe buffer
	// Return statusretcode.
	public EbusRetcode write(String puffer){

		int anz=0;
		try {
			// getBytes uses the platform default charset, while the count returned is the number
			// of chars, which can differ from the bytes sent for non-ASCII text.
			outputStream.write(puffer.getBytes());
			return new EbusRetcode(puffer.length(),0.0);
		} catch (Exception e) {
			ebus.setErrorText(e);
			ebus.exception(e);
		}
		return new EbusRetcode(0.0,-1.0);
	}
	public void serialEvent(SerialPortEvent event) {
	    // Only DATA_AVAILABLE is handled; line-state and error events are ignored.
	    switch(event.getEventType()) {
	    case SerialPortEvent.BI:
	    case SerialPortEvent.OE:
	    case SerialPortEvent.FE:
	    case SerialPortEvent.PE:
	    case SerialPortEvent.CD:
	    case SerialPortEvent.CTS:
	    case SerialPortEvent.DSR:
	    case SerialPortEvent.RI:
	    case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
	      break;
	    case SerialPortEvent.DATA_AVAILABLE:
	    	synchronized (sync_puffer){
		    	try {
			    	// Drains everything the driver currently has, in chunks of up to readBuffer's
			    	// size.
			    	while (inputStream.available() > 0) { 
			    		int anzahl_read=inputStream.read(readBuffer);
			    		
			    		
			    		for(int i=0;i<anzahl_read;i++){
			    			// When the buffer is full, the oldest byte is dropped and the new one
			    			// appended, so the buffer keeps the latest laenge_input_puffer bytes.
			    			if (input_puffer_belegt<laenge_input_puffer)	
			    					input_puffer[input_puffer_belegt++]=readBuffer[i];
			    			else {
			    				for(int k=0;k<laenge_input_puffer-1;k++)
			    					input_puffer[k]=input_puffer[k+1];
			    				input_puffer[laenge_input_puffer-1]=readBuffer[i];
			    			}
			    		}
			    	}
		    	} catch (Exception e) {
		    		ebus.setErrorText(e);
		    		ebus.exception(e);
		    	}
	    	
	    	break;
	    	}

	    }
	}

}
