/*
 * Shows the scrolling help text on a full-screen canvas, with a back button in the bottom-right
 * corner and optional ad banners. Each key press and drag goes to a ScrollText, which moves the
 * text, and each tap updates the remembered pointer so that paint can highlight the back button.
 * The right soft key or a release on the back button makes the AdController current again. The
 * show and hide events are passed on to that AdController.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.AdManager;

public final class HelpCanvas extends Canvas {
    private  Font font;
    private ScrollText textView;
    private AdController previousDisplayable;
    /**
     * ScrollText turns each space-separated "#" into a line break, so the leading and trailing
     * markers give blank lines around the instructions.
     */
    private static String helpText=
    " #    #    Move the bones by 4 & 6 buttons or the navigation buttons, & bring it under the approaching ghosts."
    + " #    Press the '5' or 'Ok' button to kill the ghosts with the needle."
    + " #    Avoid the cute birds. If the needle touches such a bird the game will end."
    + " #    You get +5 point for each ghost, and each missed ghost will decrease your score by 5."
    + " #      #    ";
    private StartMidlet midlet;
    private int pointerX;
    private int pointerY;

    /**
     * Full-screen mode is set before ScrollText is built, so getWidth and getHeight give the
     * full-screen size the text is wrapped to. ScrollText already wraps the text in its
     * constructor, and the second setText call rebuilds the same lines and scrolls back to the
     * top.
     */
    public HelpCanvas(AdController previousDisplayable,StartMidlet m) {
        font=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM); 
        setFullScreenMode(true);
        this.previousDisplayable=previousDisplayable;
        midlet=m;
        textView=new ScrollText(helpText,getWidth(),getHeight()); 
        textView.setText(helpText);
        setFullScreenMode(true);
    }
    /**
     * When the width is over 340 and AdManager reports the "J205" platform, only a centred
     * four-line message is drawn and the method returns. Otherwise it draws the background, the
     * game canvas overlay image, the "Help" title, the text, the back button and any banners, in
     * that order.
     */
    public void paint(Graphics g){
        if (getWidth() > 340 && AdManager.getPlatform().equals("J205")) {
                g.setColor(0);
                g.fillRect(0, 0, getWidth(), getHeight());
                g.setColor(255, 255, 255);
				Font infofont=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
				g.setFont(infofont);
                g.drawString("Landscape view ", getWidth() / 2 - infofont.stringWidth("Landscape view ") / 2, getHeight() / 2 - 40, Graphics.TOP | Graphics.LEFT);
                g.drawString(" is not supported.", getWidth() / 2 - infofont.stringWidth(" is not supported.") / 2, getHeight() / 2 - 20, Graphics.TOP | Graphics.LEFT);
                g.drawString("Please switch back", getWidth() / 2 - infofont.stringWidth("Please switch back") / 2, getHeight() / 2 + 20, Graphics.TOP | Graphics.LEFT);
                g.drawString("to Portrait view.", getWidth() / 2 - infofont.stringWidth("to Portrait view.") / 2, getHeight() / 2 + 40, Graphics.TOP | Graphics.LEFT);
                return;
            }
        
            g.drawImage(Resources.backgroundImage, 0, 0, 0);
            g.drawImage(previousDisplayable.midlet.gameCanvas.blackImage, 0, 0, 0);
            g.setFont(font);
            g.setColor(255, 255, 255);
            g.drawString("Help", getWidth()/2 - font.stringWidth("Help ")/2,25,0);
            textView.drawLines(g);
            // The back button is highlighted only while the last touch lies strictly inside its
            // rectangle. pointerReleased moves the touch to (-10, -10), which clears the
            // highlight.
            if(pointerX>getWidth()-Resources.backHighlighted.getWidth() &&  pointerX< getWidth() &&
			 pointerY> getHeight()-Resources.backHighlighted.getHeight() && pointerY<getHeight()){
				System.out.println("inside");
                g.drawImage(Resources.backHighlighted,getWidth()-Resources.backHighlighted.getWidth(),getHeight()-Resources.backHighlighted.getHeight(),Graphics.TOP | Graphics.LEFT);
            }else{
                g.drawImage(Resources.backImage,getWidth()-Resources.backImage.getWidth(),getHeight()-Resources.backImage.getHeight(),Graphics.TOP | Graphics.LEFT);
            }

            // Both banners are limited to 30 pixels in height before they are painted.
            if (AdManager.isEnabled()) {
				g.setClip(0, 0, getWidth(), getHeight());
                AdManager.setScreenBounds(getWidth(), getHeight(), 2, getHeight() - Resources.backHighlighted.getHeight());
                if (AdManager.getTopBannerHeight() > 30) {
                    AdManager.setTopBannerSize(AdManager.getTopBannerWidth(), 30);
                }
                if (AdManager.getBottomBannerHeight() > 30) {
                    AdManager.setBottomBannerSize(AdManager.getBottomBannerWidth(), 30);
                }
                AdManager.paintTopBanner(g);
                AdManager.paintBottomBanner(g);
            }
    }
    

     /**
      * Only the right soft key (-7) leaves the screen. Every key, -7 included, is still passed to
      * the text view and then repainted.
      */
     public void keyPressed(int key) {
        switch(key){
            // right soft key
            case -7:
                midlet.display.setCurrent(previousDisplayable);
                if (AdManager.isEnabled()) {
                    AdManager.setTopBannerSelected(true);
                    AdManager.setBottomBannerSelected(false);
                }
               break;
            }
                textView.handleKey(key);
                repaint();
        }
     protected void showNotify() {
        previousDisplayable.onShow();
    }
    protected void hideNotify() {
        previousDisplayable.onHide();
    }
    /**
     * A tap with y from 1 to 39 selects the top banner. A tap with y from height-79 to height-41
     * selects the bottom banner. On a 320-pixel screen that band is 241 to 279.
     */
    public void pointerPressed(int x, int y) {
        pointerX=x;
        pointerY=y;
         if (AdManager.isEnabled()) {

			 if (y > 0 && y < 40) {
				 AdManager.setTopBannerSelected(true);
				 AdManager.setBottomBannerSelected(false);
				
			 } else if (y > getHeight() - 80 && y < getHeight() - 40) {
				 AdManager.setBottomBannerSelected(true);
				 AdManager.setTopBannerSelected(false);
			 } 			
		 }
        repaint();
    }

    /**
     * A release inside the back button's rectangle resets the AdController's selection to 0 and
     * makes it current. A selected banner that exists is then opened.
     */
    public void pointerReleased(int x, int y) {
        if(x>getWidth()-Resources.backHighlighted.getWidth() &&  x< getWidth() && y> getHeight()-Resources.backHighlighted.getHeight() && y<getHeight()){
				previousDisplayable.selectedIndex=0;
				midlet.display.setCurrent(previousDisplayable);
        }
		if (AdManager.isEnabled()) {
            if (AdManager.isTopBannerSelected()) {
                if (AdManager.hasTopBanner()) {
                    AdManager.openTopBanner();
                }
            } else if (AdManager.isBottomBannerSelected()) {
                if (AdManager.hasBottomBanner()) {
                    AdManager.openBottomBanner();
                }
            }
        }
        // Both banner selections are cleared after every release, even when ads are disabled.
        AdManager.setTopBannerSelected(false);
        AdManager.setBottomBannerSelected(false);
        pointerX=-10;
        pointerY=-10;
        repaint();
    }

    /**
     * The new y is compared with the y of the last press, because pointerY is not updated while
     * dragging. Moving up from the press point scrolls the text down, and moving down scrolls it
     * up.
     */
    public void pointerDragged(int x, int y) {
         // dragging is mapped to the down (-2) and up (-1) key codes
         if (pointerY
                > y) {
            textView.handleKey(-2);
        } else if(pointerY
                < y){
            textView.handleKey(-1);
        }
        repaint();
    }
	      
}
