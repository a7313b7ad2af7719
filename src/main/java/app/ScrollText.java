/*
 * Word-wraps a text into lines that fit a fixed inner area and draws them with a vertical offset,
 * along with a scrollbar thumb. setText builds the line array and resets scrolling. handleKey
 * moves the offset through scroll, which keeps it in range and recomputes the thumb. drawLines
 * paints using the current offset. Up and down keys also move the ad banner focus, and select or
 * left soft opens the focused banner.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.AdManager;

public final class ScrollText {

    private int scrollbarWidth=4; 
    private int thumbHeight=0;
    /**
     * thumbY and scrollOffset are static, so every instance shares one scroll position, and
     * building or re-texting any instance resets it.
     */
    public static int thumbY=0;
    private int pad=0; 
    private int lineHeight=1;
    private Font font;
    private int margin=1;
    private int lineGap=2;
    private int topOffset=15;
    private int viewWidth=0;
    private  int viewHeight=0;
    private  int innerWidth=0;
    private  int innerHeight=0;
    private int contentHeight=0;
    public static int scrollOffset=0;
    private  String[] lines=null;

    public ScrollText(String text,int width,int height) {
       viewWidth=width;
       viewHeight=height;
        
        font=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        lineHeight=font.getHeight(); 
         // The text area leaves a margin of one font line plus 1 pixel on each side, plus the
         // scrollbar and 10 pixels more. For example, a 240-pixel width with a 15-pixel font gives
         // 240 - 30 - 2 - 4 - 10 = 194.
         innerWidth = width - 2*lineHeight - 2*margin-scrollbarWidth-10;
         innerHeight = height - 2*lineHeight - 2*margin;
         System.out.println("innerWidth >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+innerWidth); 
         System.out.println("innerHeight >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+innerHeight); 
        try{
        setText(text);
        }catch(Exception e){
        System.out.println("Exception in SetText = "+e); 
        }
    }

 /**
  * Splits on single spaces, so consecutive spaces produce empty words. Words are added to a line
  * until the running width, with one space width between words, would go past innerWidth. A word
  * wider than innerWidth on its own still gets a whole line and is not split.
  */
 public void setText(String text) {
     final Font f = font;
     final int w= innerWidth;
      final String string = text;  
        Vector v = new Vector();
         StringBuffer line = new StringBuffer();
         int i0 = 0;
         int i1 = string.indexOf(' ');
         if (i1 == -1) {
             i1 = string.length();
         }
         int lw = 0; 
         final int sw = f.stringWidth(" ");
         String word=null;
         while (i1 != -1) {
             word = string.substring(i0, i1);
             int ww = f.stringWidth(word);
             // "#" starts a new line
             if(word.equals("#")) {
                 // A "#" word moves the start past the marker, leaving an empty word, and skips
                 // the spaces after it. It then flushes the current line even if it is empty, so
                 // "# #" in a row produces blank lines.
                 i0++;
                word = string.substring(i0, i1);
                 while (i1 + 1 < string.length() && string.charAt(i1 + 1) == ' ') {
                     i1++;
                 }
                 v.addElement(line.toString());
                 line.delete(0, line.length());
                 line.setLength(0);
                 lw = 0;
             }
             lw += ww;
             if (line.length() > 0) {
                 lw += sw;
             }
             // When the next word overflows, the current line is stored and the word starts a new
             // line with its own width as the running total.
             if (line.length() > 0 && lw > w) {
                 v.addElement(line.toString());
                 line.setLength(0);
                 line.append(word);
                 lw = ww;
             } else {
                 if (line.length() > 0) {
                     line.append(' ');
                 }
                 line.append(word);
             }
             if (i1 == string.length()) {
                 break;
             }
             i0 = i1 + 1;
             i1 = string.indexOf(' ', i0);
             if (i1 == -1) {
                 i1 = string.length();
             }
         }
         if (line.length() > 0) {
             v.addElement(line.toString());
         }
         lines = new String[v.size()];
         v.copyInto(lines); 
         // 70 pixels are added to the summed line heights, so contentHeight is never below 70 and
         // the thumb and scroll divisions never divide by zero.
         contentHeight=lines.length*(lineGap+font.getHeight())+70;
         // The thumb's length matches the visible share of the content. For example, with
         // innerHeight 200 and contentHeight 400 it is min(200, 40000/400) = 100.
         thumbHeight = Math.min(innerHeight,  innerHeight * innerHeight/ contentHeight);
         thumbY = 0;
         scrollOffset=0;
    }

    /**
     * Keeps the offset between 0 and max(0, contentHeight - innerHeight). Content shorter than the
     * area therefore never scrolls.
     */
    private void scroll(int dy) {
         if ((scrollOffset += dy) < 0) {
             scrollOffset =0;
         } else if (scrollOffset >contentHeight-innerHeight) {
             scrollOffset =Math.max(0,contentHeight-innerHeight);
         }
         // The thumb position matches the scrolled share. For example, offset 100 with innerHeight
         // 200 and contentHeight 400 gives thumbY 50.
         thumbY=innerHeight*scrollOffset/contentHeight;
     }
     

     /**
      * Moves the origin inward by one line plus the margin and draws each line at i × (font height
      * + 2) - scrollOffset + 15. It then undoes the move and resets the clip to the full view,
      * leaving the Graphics state as the caller expects.
      */
     public final void drawLines(Graphics g){
        
         g.setColor(255, 255, 255);
         g.setFont(font);
         g.translate(lineHeight+margin, lineHeight+margin);
         g.setClip(0,0 + topOffset, innerWidth+10, innerHeight-30);
              if (lines != null) {
                  for (int i = 0; i < lines.length; i++) {
                      // The clip is set again for every line, so the text shows only from y 30 to
                      // innerHeight - 20 inside the moved origin.
                      g.setClip(0,30, innerWidth+10, innerHeight-50);
                      int index;
                      // A line containing ":" is drawn in two parts, the second starting where the
                      // first ends. Both parts are black, and black stays the colour for all later
                      // lines. Lines drawn before the first colon line keep the white set above.
                      if ((index = lines[i].indexOf(":")) != -1) {
                          String s1 = lines[i].substring(0, index + 1);
                          int no = font.stringWidth(s1);
                          String s2 = lines[i].substring(index + 1, lines[i].length());
                          g.setColor(0, 0, 0);
                          g.drawString(s1, 0, i * (font.getHeight() + lineGap)-scrollOffset+topOffset,Graphics.LEFT | Graphics.TOP);
                          g.setColor(0, 0, 0);
                          g.drawString(s2, 0 + no, i * (font.getHeight() + lineGap)-scrollOffset +topOffset,Graphics.LEFT | Graphics.TOP);
                          g.setColor(0, 0, 0);
                      } else {
                          g.drawString(lines[i], 0, i * (font.getHeight() + lineGap)-scrollOffset+topOffset, Graphics.LEFT | Graphics.TOP);
                      }
                  }
              }
              // scrollbar
              g.setClip(0, topOffset, this.viewWidth, this.viewHeight);     
              // The thumb is drawn only when the content is taller than the whole view. It is 60
              // pixels shorter than thumbHeight.
              if(contentHeight>this.viewHeight) {
                  g.setColor(0);
                  g.fillRect(innerWidth+10, thumbY,scrollbarWidth, thumbHeight-60);
              }
         g.translate(-(lineHeight+margin), -(lineHeight+margin));
         g.setClip(0, 0, this.viewWidth, this.viewHeight);
         
     }

     
     // key codes: -1 up, -2 down, -5 select, -6 left soft key
     public void handleKey(int keyCode) {
                // Up (-1) and down (-2) scroll by 25 pixels and move the banner focus to the top
                // or bottom banner if that banner exists. Select (-5) and left soft (-6) open the
                // focused banner. All other keys do nothing.
                switch (keyCode) {
                    case -1: {
                        if(AdManager.isEnabled()){
                        if (AdManager.hasTopBanner()) {
                            AdManager.setTopBannerSelected(true);
                            AdManager.setBottomBannerSelected(false);
                        }
                        } 
                        scroll(-25);
                        break;
                    }
                    case -2: {
                            if(AdManager.isEnabled()){
                            if (AdManager.hasBottomBanner()) {
                                AdManager.setTopBannerSelected(false);
                                AdManager.setBottomBannerSelected(true);
                                
                            }
                            }
                            scroll(25); 
                        break;
                    }
                case -6:
                case -5:
                     if (AdManager.isEnabled()) {
                        if (AdManager.isTopBannerSelected()) {
                            if (AdManager.hasTopBanner()) {
                                AdManager.openTopBanner();
                            }
                        } else if (AdManager.isBottomBannerSelected()) {
                            if (AdManager.hasBottomBanner()) {
                                 System.out.println("----------BOTTOM HIT---");
                                AdManager.openBottomBanner();
                            }
                        }
                    }
                }
     }
}
