/*
 * Loads every menu and game image into static fields that other classes read directly, so one
 * instance must be built before any screen paints. Each image path is a folder prefix joined to a
 * file name, and loadImage turns a missing resource into null.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class Resources{
    public static Image uiImage;
    public static Image backgroundImage;
    ///*******MAIN MENU UI IMAGES ********///
    public static Image playUnselected;
    public static Image playSelected;
    public static Image helpUnselected;
    public static Image helpSelected;
    public static Image optionsUnselected;
    public static Image optionsSelected;
    public static Image freeAppsUnselected;
    public static Image freeAppsSelected;

    /**
     * A shared small, bold, monospace font. It is created when the class loads and does not depend
     * on the constructor.
     */
    public static final Font font=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL);

    ///*******OPTIONS UI IMAGES ********///
    public static Image aboutUnselected;
    public static Image aboutSelected;
    public static Image mainMenuUnselected;
    public static Image mainMenuSelected;
    public static Image soundOnUnselected;
    public static Image soundOnSelected;
    public static Image removeAdsUnselected;
    public static Image removeAdsSelected;
    public static Image soundOffUnselected;
    public static Image soundOffSelected;
    public static Image vibrationOnUnselected;
    public static Image vibrationOnSelected;
    public static Image vibrationOffUnselected;
    public static Image vibrationOffSelected;
    public static Image exitUnselected;
    public static Image exitSelected;

    public static Image pausedImage;
    public static Image resumeUnselected;
    public static Image resumeSelected;
    public static Image backHighlighted;
    public static Image backImage;
    /**
     * Two parallel coordinate tables with five entries each. The same index in both gives one x
     * and y pair.
     */
    public static final int []itemXs={43,163,235,286,2};
    public static final int []itemYs={165,179,154,41,41}; 
    ////*****ALL PATHS ********////
    private  String mainMenuPath="/MainMenuUI/";
    private  String optionsPath="/Options_UI/";

    /**
     * Fields are filled in the order below. An IOException affects only its own image, which
     * becomes null. Any other exception jumps to the catch, so every later field keeps its
     * previous value, which is null on first use.
     */
    public Resources(){
        try{
            uiImage=loadImage("/", "UI.jpg");
            backgroundImage=loadImage("/GameCanvasUI/", "Background.jpg");
            playUnselected=loadImage(mainMenuPath, "Play_US.png");
            playSelected=loadImage(mainMenuPath, "Play_S.png");
            helpUnselected=loadImage(mainMenuPath, "Help_US.png");
            helpSelected=loadImage(mainMenuPath, "Help_S.png");
            optionsUnselected=loadImage(mainMenuPath, "Options_US.png");
            optionsSelected=loadImage(mainMenuPath, "Options_S.png");
            freeAppsUnselected=loadImage(mainMenuPath, "Free_Apps_US.png");
            freeAppsSelected=loadImage(mainMenuPath, "Free_Apps_S.png");
            // The exit images come from the main menu folder, while the remaining options images
            // come from optionsPath.
            exitUnselected=loadImage(mainMenuPath, "Exit_US.png");
            exitSelected=loadImage(mainMenuPath, "Exit_S.png");

            pausedImage=loadImage("/GameCanvasUI/", "Paused.png");
            resumeUnselected=loadImage("/GameCanvasUI/", "Resume_US.png");
            resumeSelected=loadImage("/GameCanvasUI/", "Resume_S.png");
            backHighlighted=loadImage("/GameCanvasUI/", "back_1.png");
            backImage=loadImage("/GameCanvasUI/", "back.png");

            ///* *OPTIONS UI IMAGES *****///
            aboutUnselected=loadImage(optionsPath, "About_US.png");
            aboutSelected=loadImage(optionsPath, "About_S.png");
            mainMenuUnselected=loadImage(optionsPath, "Main_Menu_US.png");
            mainMenuSelected=loadImage(optionsPath, "Main_Menu_S.png");
            soundOnUnselected=loadImage(optionsPath, "Sound_On_US.png");
            soundOnSelected=loadImage(optionsPath, "Sound_On_S.png");
            removeAdsUnselected=loadImage(optionsPath, "Remove_Ads_US.png");
            removeAdsSelected=loadImage(optionsPath, "Remove_Ads_S.png");
            soundOffUnselected=loadImage(optionsPath, "Sound_Off_US.png");
            soundOffSelected=loadImage(optionsPath, "Sound_Off_S.png");
            vibrationOnUnselected=loadImage(optionsPath, "Vibration_On_US.png");
            vibrationOnSelected=loadImage(optionsPath, "Vibration_On_S.png");
            vibrationOffUnselected=loadImage(optionsPath, "Vibration_Off_US.png");
            vibrationOffSelected=loadImage(optionsPath, "Vibration_Off_S.png");
            System.out.println("img loaded successfully in Resource Class");
        }catch(Exception e){
            System.out.println(">>>>Error in loading Resources");
            e.printStackTrace();
        }
     
    }
    /**
     * Returns null instead of throwing when the image cannot be read, so callers must expect null
     * fields.
     */
    private static Image loadImage(String path,String name){
        try{
                return Image.createImage(path+name);
        }catch(IOException ex){
            return null;
        }
    }
}
