package unnamed;

import android.graphics.ImageDecoder;

/**
 * This listener will accept any partially decoded frames.
 */
public final class PartialImageAcceptor implements ImageDecoder.OnPartialImageListener {
    
    /**
     * Returning true yields the partly decoded image rather than letting the DecodeException be
     * thrown.
     */
    @Override
    public boolean onPartialImage(ImageDecoder.DecodeException exception) {
        // Always decode a partial frame.
        return true;
    }
}
