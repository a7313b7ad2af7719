/*
 * Draws and drives the in-game pause menu on the owning GameCanvas's graphics. The menu has four
 * items: resume (0), sound (1), vibration (2) and main menu (3). Touch input works in three steps:
 * a press stores the point, render hit-tests it and writes selectedIndex, and a release activates
 * whatever is selected. Key input moves selectedIndex through the items, and when ads are on it
 * also stops at the banners. Toggling sound or vibration changes the static flags and swaps the
 * matching images here and in the AdController's menu, so the two menus stay in step.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdManager;

public final class OptionsMenu
{
    private int width;
    private int height;
    private GameCanvas owner;
    /**
     * These flags are static, so they are shared with all other code that reads them. The
     * constructor sets musicOn back to true each time a menu is built.
     */
    public static boolean musicOn = true;
    public static boolean vibrationOn = true;
    Image[] selectedImages;
    Image[] normalImages;
	private int centerX;
	private int itemY;
	private int itemGap;
    private int pointerX;
    private int pointerY;
	/**
	 * Values 0 to 3 are menu items and -1 means nothing is selected. With ads enabled, key
	 * navigation also passes through 4 (bottom banner), 5 (top banner) and -2 for a moment.
	 */
	int selectedIndex=-1;

    /**
     * The size is copied from the owner once, so later changes to the owner's width or height are
     * not seen. The sound and vibration slots start with the "off" images.
     */
    public OptionsMenu(GameCanvas owner) {
    
        this.owner = owner;
		width =owner.width;
		height =owner.height;
        selectedImages=new Image[4];
        normalImages =new Image[4];

        selectedImages[0] = Resources.resumeSelected;
        selectedImages[1] = Resources.soundOffSelected;
        selectedImages[2] = Resources.vibrationOffSelected;
        selectedImages[3] = Resources.mainMenuSelected;

        normalImages[0] = Resources.resumeUnselected;
        normalImages[1] = Resources.soundOffUnselected;
        normalImages[2] = Resources.vibrationOffUnselected;
        normalImages[3] = Resources.mainMenuUnselected;

		itemGap=15;
		musicOn=true;

    }

    /**
     * Paints a black fill, the background, the owner's overlay image and the paused title, then
     * the items stacked down the screen. Any banners are painted last.
     */
    public final void render(Graphics g) {
        g.setColor(0);
        g.fillRect(0,0,width, height);
        centerX=width/2;
		// Item tops begin at height/3 - 15 and each step adds the item height plus 15. For
		// example, with a height of 320 and items 40 pixels tall, the tops are at 91, 146, 201 and
		// 256.
		itemY= height/3-itemGap;
        g.drawImage(Resources.backgroundImage,width/2,height/2,Graphics.HCENTER|Graphics.VCENTER);
         g.drawImage(owner.blackImage,width/2,height/2,Graphics.HCENTER|Graphics.VCENTER);
        g.drawImage(Resources.pausedImage,centerX-Resources.pausedImage.getWidth()/2,itemY- Resources.pausedImage.getHeight()-itemGap,Graphics.TOP | Graphics.LEFT); 
        for (int i = 0; i < normalImages.length; i++) {
			// centerX is reused here as the item's left edge, so the item is centred horizontally.
			centerX=width / 2 - normalImages[i].getWidth() / 2;
	       // An item is drawn highlighted if it is the key selection or if it holds the stored
	       // touch point. A touch hit also writes selectedIndex, which is what onPointerReleased
	       // later activates.
	       if(selectedIndex==i  || (pointerX > centerX 
					    && pointerX < centerX+normalImages[i].getWidth() 
						&& pointerY > itemY 
						&& pointerY < itemY+normalImages[i].getHeight())){
				System.out.println("selected index is******************/"+i);
				selectedIndex=i;
				g.drawImage(selectedImages[i], centerX, itemY, Graphics.TOP | Graphics.LEFT);
            }else{
				System.out.println("Inside else part******************");
		    	g.drawImage(normalImages[i], centerX, itemY, Graphics.TOP | Graphics.LEFT);
            } 
            itemY += (normalImages[i].getHeight()+itemGap);
        }
		 // Both banners are limited to 40 pixels in height.
		 if (AdManager.isEnabled()) {
			 
             AdManager.setScreenBounds(width, height, 0, height - 2);
             if (AdManager.getTopBannerHeight() > 40) {
                 AdManager.setTopBannerSize(AdManager.getTopBannerWidth(), 40);
             }
             AdManager.paintTopBanner(g);
             if (AdManager.getBottomBannerHeight() > 40) {
                 AdManager.setBottomBannerSize(AdManager.getBottomBannerWidth(), 40);
             }
             AdManager.paintBottomBanner(g);
         }
    }

    /**
     * Clears the item selection, so only the next render's hit test can pick an item from this
     * touch. The bottom banner's strip is measured with the top banner's height.
     */
    protected final void onPointerPressed(int x ,int y) {
        pointerX=x;
        pointerY=y;
        selectedIndex=-1;
        if (AdManager.isEnabled()) {
         if (pointerX > 0 && pointerX < width && pointerY > 0 && pointerY < AdManager.getTopBannerHeight()) {
             if (AdManager.isEnabled()) {
                 AdManager.setTopBannerSelected(true);
             }
         } else if (pointerX > 0 && pointerX < width && pointerY > height - AdManager.getTopBannerHeight() && pointerY < height) {
             if (AdManager.isEnabled()) {
                 AdManager.setBottomBannerSelected(true);
             }
         } else {
             AdManager.setTopBannerSelected(false);
             AdManager.setBottomBannerSelected(false);
         }
		}
    }

	/**
	 * A release inside either banner's strip opens that banner. activateItem then runs whatever
	 * the selection is, so the item chosen is the one the last render hit-tested. If no render ran
	 * after the press, selectedIndex stays -1 and nothing happens.
	 */
	protected final void onPointerReleased(int x ,int y) {
		
		pointerX=x;
		pointerY=y;
		 if (AdManager.isEnabled()) {
			 if (pointerX > 0 && pointerX < width && pointerY > 0 && pointerY < AdManager.getTopBannerHeight()) {
			  if (AdManager.isEnabled()) {
				  AdManager.openTopBanner();
			  }
			  AdManager.setTopBannerSelected(false);
			 }
			 if (AdManager.isEnabled()) {
             if (pointerX > 0 && pointerX < width && pointerY > height-AdManager.getBottomBannerHeight() && pointerY < height) {
                 if (AdManager.isEnabled()) {
                     AdManager.openBottomBanner();
                 }
                 AdManager.setBottomBannerSelected(false);
             }
             }
		 }
		 System.out.println("inside pointer r");
	     activateItem();
		 pointerX=-10;
		 pointerY=-10;
	}
	    
	/**
	 * Up (-1 or 2) and down (-2 or 8) move the selection. Without ads it wraps from 0 to 3 and
	 * from 3 to 0. With ads and both banners, moving down goes 3 → 4 (bottom banner) → 5, which
	 * selects the top banner and becomes -1, then → 0. Moving up goes 0 → -1 (top banner) → -2,
	 * which selects the bottom banner and becomes 4, then → 3.
	 */
	public final void onKeyPressed(int keycode) {
		System.out.println("inside option keyPressed*********");
		if(keycode == -1 || keycode == Canvas.KEY_NUM2){
			selectedIndex--;
			if (AdManager.isEnabled()) {
			  // Both banners are cleared before the checks below, so the -2 step can select the
			  // bottom banner even when the top one was selected.
			  if(selectedIndex==-2||selectedIndex==3){
				  AdManager.setTopBannerSelected(false);
				  AdManager.setBottomBannerSelected(false);
			  }
			
			  if(selectedIndex==-1 && AdManager.hasTopBanner() && !AdManager.isTopBannerSelected()){
				  AdManager.setTopBannerSelected(true);
				  AdManager.setBottomBannerSelected(false);
			  }else if(selectedIndex==-2 && AdManager.hasBottomBanner() && !AdManager.isBottomBannerSelected() && !AdManager.isTopBannerSelected()){
				  AdManager.setTopBannerSelected(false);
				  AdManager.setBottomBannerSelected(true);
				  selectedIndex=4;
			  }else if(selectedIndex>3){
				  AdManager.setTopBannerSelected(false);
				  AdManager.setBottomBannerSelected(false);
				  selectedIndex=3;
			  }
			
			}else{
				  if(selectedIndex < 0){
					  selectedIndex=3;
				  }
			  }
			  
		}else if(keycode == -2 || keycode == Canvas.KEY_NUM8){
			System.out.println("doen keu vbalus is***********");
			 selectedIndex++;
				if (AdManager.isEnabled()) {
				  if(selectedIndex==0){
					  AdManager.setTopBannerSelected(false);
					  AdManager.setBottomBannerSelected(false);
				  }
				  if(selectedIndex==4 && AdManager.hasBottomBanner()  && !AdManager.isBottomBannerSelected() && !AdManager.isTopBannerSelected() ){
					  AdManager.setTopBannerSelected(false);
					  AdManager.setBottomBannerSelected(true);
				  }else if(selectedIndex==5 && AdManager.hasTopBanner() && !AdManager.isTopBannerSelected() ){
					  AdManager.setTopBannerSelected(true);
					  AdManager.setBottomBannerSelected(false);
					  selectedIndex=-1;
				  }else if(selectedIndex > 5){
					  AdManager.setTopBannerSelected(false);
					  AdManager.setBottomBannerSelected(false);
					  selectedIndex=0;
				  }
				}else{
					if(selectedIndex>3){
					 selectedIndex=0;
					}
			 }
		}
		/////For select and left soft button
		else if (keycode == -5 || keycode == -6) {
			// Select or left soft opens the banner that has focus. After the bottom banner opens,
			// focus moves to the top banner. Menu items are activated only through onFireKey.
			if (AdManager.isEnabled()) {
				if (AdManager.isTopBannerSelected()) {
					AdManager.openTopBanner();
					AdManager.setTopBannerSelected(true);
					AdManager.setBottomBannerSelected(false);
				} else if (AdManager.isBottomBannerSelected()) {
					AdManager.openBottomBanner();
					AdManager.setBottomBannerSelected(false);
					AdManager.setTopBannerSelected(true);
				} else {
					AdManager.setTopBannerSelected(false);
					AdManager.setBottomBannerSelected(false);
				}
			}
		}
	}
	
	    /**
	     * Select (-5) or key 5 activates the current item. If the caller also sends -5 to
	     * onKeyPressed, a selected banner is opened as well.
	     */
	    public final void onFireKey(int keycode) {
			System.out.println("inside option keyPressed*********");
			if (keycode == -5 || keycode == Canvas.KEY_NUM5) {
				activateItem();
			}
	    }
	
		/**
		 * Does nothing for selectedIndex -1 or the banner values 4 and 5.
		 */
		private void activateItem(){
			
		 System.out.println("selected index is**************/"+selectedIndex);
        // Each press flips musicOn. When musicOn goes from true to false, the Sound On images are
        // shown. When it goes back to true, the Sound Off images return. The AdController's slot 0
        // gets the same images.
        if (selectedIndex == 1) {
				if(!musicOn)
                {
							musicOn = true;
				System.out.println("inside the music oFFFFFFFFFFFF siede**************");
					
					selectedImages[1] = Resources.soundOffSelected;
					normalImages[1] = Resources.soundOffUnselected;
					owner.midlet.adController.selectedImages[0]=Resources.soundOffSelected;
					owner.midlet.adController.normalImages[0]=Resources.soundOffUnselected;
			
                }
                else if(musicOn)
                {
				System.out.println("inside the music on siede**************");
					selectedImages[1] = Resources.soundOnSelected;
					normalImages[1] = Resources.soundOnUnselected;
                
					owner.midlet.adController.selectedImages[0]=Resources.soundOnSelected;
					owner.midlet.adController.normalImages[0]=Resources.soundOnUnselected;
					musicOn = false;	
			
                }
        }else if (selectedIndex == 2) {
				// Works like sound, using slot 2 here and slot 1 in the AdController.
				if(!vibrationOn){
					selectedImages[2] = Resources.vibrationOffSelected;
					normalImages[2] = Resources.vibrationOffUnselected;
				
					owner.midlet.adController.selectedImages[1]=Resources.vibrationOffSelected;
					owner.midlet.adController.normalImages[1]=Resources.vibrationOffUnselected;
					vibrationOn=true;
				}else if(vibrationOn){
				
					selectedImages[2] = Resources.vibrationOnSelected;
                   normalImages[2] = Resources.vibrationOnUnselected;

					owner.midlet.adController.selectedImages[1]=Resources.vibrationOnSelected;
					owner.midlet.adController.normalImages[1]=Resources.vibrationOnUnselected;
					vibrationOn=false;
				}

		 }else if (selectedIndex == 0) {
			 // Resuming sets the static running flag, clears the owner's pause flag and switches
			 // its state to playing. It also gives focus to the top banner if there is one.
			 GameCanvas.running=true;
			 owner.isPused=false;
			 owner.state=owner.statePlaying;
			 if (AdManager.isEnabled()) {
				
				 if (AdManager.hasTopBanner()) {
					 AdManager.setTopBannerSelected(true);
				 }
			 }
		 }else if (selectedIndex == 3) {
		 	// Leaving for the main menu resets that menu's selection to its first item before
		 	// showing it.
		 	owner.midlet.adController.selectedIndex = 0;
		    owner.midlet.display.setCurrent(owner.midlet.adController);
		 }
		
		// Moves the stored pointer off-screen, away from the last touch.
		pointerX=-10;
		pointerY=-10;
		 
		}
}
