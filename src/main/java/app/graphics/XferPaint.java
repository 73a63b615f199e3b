package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

/**
 * Paint whose constructors can install a Porter-Duff transfer mode on top of the defaults for the
 * given flags. Calls to setTextLocales are ignored, so the locale list stays as Paint starts it.
 */
public class XferPaint extends Paint {

    // the default constructor
    public XferPaint() {
        super();
    }

    // constructor taking paint flags
    public XferPaint(int flags) {
        super(flags);
    }

    // constructor to setup the XferMode
    public XferPaint(PorterDuff.Mode mode) {
        super();
        // set up the xfermode based on the parameters
        setXfermode(new PorterDuffXfermode(mode));
    }

    // constructor to setup the XferMode with the specified flags
    public XferPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        // set up the xfermode based on the parameters
        setXfermode(new PorterDuffXfermode(mode));
    }

    // override setTextLocales so text locales are ignored
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
        // do NOT allow this. In fact, do nothing!
        return;
    }
}
