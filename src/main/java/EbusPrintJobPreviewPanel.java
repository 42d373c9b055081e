/*
 * Preview surface of EbusPrintJob. It paints only the pages touching the visible viewport. For
 * each of those pages it clips the graphics to the page's band and calls print with that page
 * index.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Area;

import javax.swing.JPanel;

class EbusPrintJobPreviewPanel extends JPanel {

    private final EbusPrintJob printJob;

    EbusPrintJobPreviewPanel(EbusPrintJob printjob) {
        printJob = printjob;
    }

    /**
     * Malt die im sichtbaren Bereich liegenden Seiten
     *
     * @param g Grafik
     */
    public void paint(Graphics g) {
        super.paint(g);
        int i = 0;
        int seitenoffset_start = 0;
        int seitenoffset_ende = 0;
        Rectangle r = printJob.scrollPane.getViewport().getViewRect();
        // The first and last page indexes come from the view top and bottom divided by seitenHoehe
        // and times scale_y, then truncated. For example, r.y 2500, height 400, seitenHoehe 1000
        // and scale_y 1 give pages 2 to 2.
        seitenoffset_start = (int) ((r.y / printJob.seitenHoehe) * printJob.scale_y);
        seitenoffset_ende = (int) (((r.y + r.height) / printJob.seitenHoehe) * printJob.scale_y);
        Graphics2D g2d = (Graphics2D) g; // we know we'll get a 2D object
        // Scaling by 1/scale maps page units onto panel pixels, so page i's band starts at i *
        // seitenHoehe in scaled space.
        g2d.scale(1 / printJob.scale_x, 1 / printJob.scale_y);
        // The repaint clip is kept as an Area so each page band is intersected with it rather than
        // replacing it.
        Area a = new Area(g2d.getClip());
        try {
            for (i = seitenoffset_start; i <= seitenoffset_ende; i++) {
                Area a2 = new Area(new Rectangle(0, (int) (i * printJob.seitenHoehe), (int) printJob.seitenBreite, (int) printJob.seitenHoehe + 2));
                a2.intersect(a);
                g2d.setClip(a2);
                printJob.ebusPrintJob.print(g2d, null, i);
            }
        } catch (Exception ex) {
            printJob.ebus.exception(ex);
        }
    }
}
