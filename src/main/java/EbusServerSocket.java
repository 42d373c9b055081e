import com.sun.net.ssl.internal.ssl.Provider;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.Security;
import java.util.Vector;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;

/** Diese Klasse repraesentiert einen EBUS-Server-Socket, der im Hintergrund Verbindungen annimmt.
 * Jede Verbindung wird in einem eigenen Thread verarbeitet, der ein Macro ausfuehrt.
 * Diese werden in einem Vector mitgefuehrt.*/
public class EbusServerSocket {
    private Ebus ebus;
    public int handle;
    public ServerSocket server_socket = null;
    
    private int port =0;
    private int unterprogNr; //0=Hauptprogramm.
    private int macroNr; // Nummer des Macros, welches aufgerufen werden soll.
    private Vector sockets = new Vector(5,5); //Enth. EbusServerSocketParam.
    
    private boolean ssl = true;//nur wenn true, wird ssl verwendet
    
    private boolean close_wird_ausgefuehrt = false;
    
    /**Konstruktor.
     * @param ebus
     * @param portnr
     * @param unterprogNr 0=Hauptprogramm
     * @param ssl_i 0, wenn kein SSL verwendet werden soll
     * @param macronr
     * @param handle
     */
    public EbusServerSocket(Ebus ebus, int portnr, int unterprogNr,int ssl_i,int macronr, int handle){
        this.ebus = ebus;
        this.port=portnr;
        this.handle = handle;
        this.unterprogNr=unterprogNr;
        this.macroNr=macronr;
        if(ssl_i==0){
        	ssl = false;
        }else{
        	ssl = true;
        }
    }
    
	public int open(){
	     try{
	         //Server-Socket der Applikation anlegen
	        if(ssl){
                Security.addProvider(new Provider());
                //Server-Socket holen.
                server_socket = (SSLServerSocket)((SSLServerSocketFactory)SSLServerSocketFactory.getDefault()).createServerSocket(port);
                //Nur die standardmaessig aktivierten Cipher Suites verwenden.
                ((SSLServerSocket)server_socket).setEnabledCipherSuites(((SSLServerSocket)server_socket).getEnabledCipherSuites());
	        }else{
	            server_socket = new ServerSocket(port);
	        }
	        //Thread zum Accept am ServerSocket; laeuft bis zum Schliessen des Sockets.
	        Runnable acceptor = new Runnable() {
	                public void run() {
	                    try{
	                        while(true){
	
	                            //Jede Verbindung zum Server ist ein Socket
	                            Socket socket;
	                            if(ssl){
	                               socket = (SSLSocket)server_socket.accept();
	                            }else{
	                               socket = server_socket.accept();	                                
	                            }
	                        
	                            //InputStream zum Lesen
	                            InputStream in = socket.getInputStream();
	                            //OutputStream zum Schreiben
	                            OutputStream out = socket.getOutputStream();
	                            //starte dazu ein eigenes Macro und speichere Streams dort ab
	                            startMacro(socket,in,out);
	                        }
	                    }catch(Exception ex){
	                        //Exception bei close ignorieren
	                        if(close_wird_ausgefuehrt==false) ebus.exception(ex);
	                    }
	                }
	            };
	            // den Thread fuer den Acceptor starten
	            new Thread(acceptor).start();
	        return 0;
	    }catch(Exception ex){
	        ebus.setErrorText(ex);
	        return -1;
	    }
	}
	
    /**Startet fuer eine Verbindung einen Thread, der das entsprechende Macro ausfuehrt.
     * @param sock_ia Entsprechende Verbindung.
     * @param in_ia InputStream fuer dieses Macro-Programm.
     * @param out_ia OutputStream fuer dieses Macro-Programm.
     */
	private void startMacro(final Socket sock_ia, InputStream in_ia, OutputStream out_ia){
			final EbusServerSocketParam[] eintrag = new EbusServerSocketParam[1];
			Runnable macrorunnable = new Runnable() {
                public void run() {
                    EbusMain ebusmain = (EbusMain)ebus;
                    EbusMacroData macrodata = new EbusMacroData(ebus,0,-1,true);
                    EbusMacroRetcode mret = null;
                    try{
                    	if(unterprogNr==0){
                    	   mret = ((EbusSubProg)ebusmain.unterprogramme.elementAt(0)).main.starteMacro(macroNr,macrodata);
                    	}else{
                        //Jetzt Macro des Unterprogrammes muss aufgerufen werden
                    	   mret = ((EbusSubProg)ebusmain.subProgList.elementAt(unterprogNr)).prog.starteMacro(macroNr,macrodata);
                    	}
                    	if(ebus.client!=null) ebus.verarbeite_macroretcode(mret);
                    }catch(Exception ex){
	    		        ebus.exception(ex);
	    		    }finally{
	    		        sockets.remove(eintrag[0]);
	    		        try{ sock_ia.close(); }catch(Exception ex){}
	    		    }
                }
            };
            Thread macrothread = new Thread(macrorunnable);
            //die Werte in einem Vector ablegen, damit der Socket bei write und read unterschieden werden kann
            eintrag[0] = new EbusServerSocketParam(sock_ia,macrothread,in_ia,out_ia);
            sockets.add(eintrag[0]);
            macrothread.start();
    }
	
	/**Liesst auf einem geoeffneten Socket von der Gegenseite Daten.
	 * @param length Anzahl Zeichen; bei length<=0 wird bis zum Zeilenende gelesen.
	 * @return
	 */
	public String read(int length){
		ebus.e_errortext="";
		//Client Thread-Nr finden
		for(int i=0;i<sockets.size();i++){
    		EbusServerSocketParam param = (EbusServerSocketParam)sockets.elementAt(i);
    		if(Thread.currentThread()==param.thread){
    			int bt=0;
    			StringBuffer line;
    			if(length<=0){
    				line = new StringBuffer();
    			}else{
    				line = new StringBuffer(length);
    			}
    			try{
	    			while((bt=param.in.read())!=-1){
	    				   //Carriage Return beim Lesen ignorieren
	    				   if(bt==13 ) continue;
	    				   if(bt==10 && length<=0){
	    					   	  //Ende des Strings bei chr(10)
	    					      return line.toString();
	                       }
	    	               line.append((char)bt);
	    	               if(line.length()==length){
	    	            	   return line.toString();
	    	               }
	    			}
	    			//Inputstream Ende erreicht.
	    			ebus.e_errortext=ebus.getString("Ende des Inputstream.");
    			}catch(Exception ex){
    				ebus.setErrorText(ex);
    			}
    			return line.toString();
    		}
    	}
		ebus.e_errortext=ebus.getString("Socket-Thread nicht gefunden.");
		return "";
	}
	
	/**Schreibt auf einem geoeffneten Socket zur Gegenseite Daten. 
	 * @param s
	 * @return
	 */
	public int write(String s){
		//Client Thread-Nr finden
		for(int i=0;i<sockets.size();i++){
		EbusServerSocketParam param = (EbusServerSocketParam)sockets.elementAt(i);
    		if(Thread.currentThread()==param.thread){
		        try{
		    	    param.out.write(s.getBytes());
		    	    return 0;
		    	}catch(Exception ex){
			        ebus.setErrorText(ex);
		        }
		        return -1;
    		}
    	}
		ebus.e_errortext=ebus.getString("Socket-Thread nicht gefunden.");
		return -1;
	}

	/**Schliesst alle Eingangverbindungen zu diesem Socket 
	 * @return
	 */
	public int close(){
		close_wird_ausgefuehrt=true;
		try{
		    if(server_socket!=null){
		        Object[] alle = sockets.toArray();
		        for(int i=0;i<alle.length;i++){
		            EbusServerSocketParam param = (EbusServerSocketParam)alle[i];
		            if(param.in!=null){param.in.close();param.in=null;}
		            if(param.out!=null){param.out.close();param.out=null;}
		        }
		        //Server-Socket selbst schliessen.
		        server_socket.close();
		        server_socket = null;
		        sockets = new Vector(5,5);
		        
		        return 0;
		    }
	    	ebus.e_errortext=ebus.getString("Socket ist nicht offen.");
	    }catch(Exception ex){
	        ebus.setErrorText(ex);
	    }
	    return -1;
	}
}
