/*
 * Runs the server's periodic checks. It shows the number of active threads in the JVM unless the
 * server is quiet. If automatic shutdown is requested, it stops the server or clears the request,
 * and in every run it then checks the clients' life signs.
 */
import java.util.TimerTask;

class Ebus_2T_ServerTimerTask extends TimerTask {
	private final Ebus_2T_Server ebus_2T_Server;
	 
      Ebus_2T_ServerTimerTask(Ebus_2T_Server ebus_2T_Server){
	    this.ebus_2T_Server = ebus_2T_Server;
	  }

      public void run(){
        ThreadGroup tg = Thread.currentThread().getThreadGroup();
        // Climbs to the root thread group, so the count covers every thread in the JVM and not
        // only this timer's group.
        while (tg.getParent()!=null)
           tg = tg.getParent();
        // Ten extra slots leave room for threads started between the count and the enumeration.
        Thread[] threadlist = new Thread[tg.activeCount()+10];
        tg.enumerate(threadlist);
        if (Ebus_2T_Server.quiet==false && tg!=null && ebus_2T_Server.anzahl_threads2!=null)
           {ebus_2T_Server.anzahl_threads2.setText(""+tg.activeCount());}

        /* Server automatisch beenden, wenn keine Programme */
        if (ebus_2T_Server.server_automatisch_beenden==true){
           // The shutdown request is decided in the first run that sees it: it ends the server
           // with reason 2 when the marker is nonzero or no programs are registered, and otherwise
           // the flag is cleared, so later runs skip this check.
           if (ebus_2T_Server.server_automatisch_beenden_kz != 0
               ||
               ebus_2T_Server.programme.size()==0
              )
              {ebus_2T_Server.serverBeenden(2);}
           else
              ebus_2T_Server.server_automatisch_beenden = false;
        }
        // Lebenszeichen noch aktiv ?
        ebus_2T_Server.lebenszeichenPruefen();

      }
  
}
