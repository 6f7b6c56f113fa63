/*
 * Shows one equipment item as a card: a background, a type icon in one corner, the item's image
 * and a colored border around it. The constructor creates the four frames with default textures,
 * adds them as children and positions them once. After that, setData only swaps textures and the
 * border's visibility, so the constructor's layout is reused for every item shown.
 */
package com.melverio.game.dinosaur.ui;

import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.model.AbstractContext;

public class EquipmentCardView extends DialogContainer {

    private Frame _bg;
    private Frame _icon;
    private Frame _equipment;
    private Frame _border;

    public EquipmentCardView(AbstractContext context, UIController uiController) {
        // Uses the same texture id as _bg, which layout then uses as the anchor for the other
        // frames.
        super(context.getGLTexture(1376269));
        _context = context;
        _uiController = uiController;

        _bg = new Frame(_context.getGLTexture(1376269));
        _icon = new Frame(_context.getGLTexture(1376273));
        _icon.setScale(0.8f);
        _icon.setAline(0, 1);
        _equipment = new Frame(_context.getGLTexture(1703989));
        _border = new Frame(_context.getGLTexture(TextureIDUtil.getFgTextureID(3)));

        // Scales the border so its width is the equipment image's width plus 14; an image 100 wide
        // and a border texture 120 wide give a scale of 114 / 120 = 0.95.
        _border.setScale((_equipment.getWidth() + 14) / _border.getWidth());

        _isFullScreen = false;
        addChildItems();
        layout();
    }

    public void unloadComponent() {
        _context.unloadComponent(26);
        _context.unloadComponent(21);
    }

    private void addChildItems() {
        clear();
        addChild(_bg);
        addChild(_icon);
        addChild(_equipment);
        addChild(_border);
    }

    private void layout() {
        // Pins the icon's top-right corner to the background's top-right corner, moved in by 10
        // and 8.
        LayoutUtil.layout(_icon, 1, 1, _bg, 1, 1, -10, -8);
        LayoutUtil.layout(_equipment, 0.5f, 0.5f, _bg, 0.5f, 0.5f, 0, 8);
        LayoutUtil.layout(_border, 0.5f, 0.5f, _equipment, 0.5f, 0.5f);
    }

    /**
     * An icon type outside 1 to 6 leaves the previously shown icon in place.
     */
    public void setData(Equipment equipment) {
        setColorLevel(equipment.getColorLevel());
        setIcon(equipment.getType());
        _equipment.resetTexture(_context.getGLTexture(TextureIDUtil.getTextureID(equipment.getType(), equipment.getIconId())));
    }

    private void setIcon(int type) {
        switch (type) {
            case 1:
                _icon.resetTexture(_context.getGLTexture(1376274));
                break;
            case 2:
                _icon.resetTexture(_context.getGLTexture(1376270));
                break;
            case 3:
                _icon.resetTexture(_context.getGLTexture(1376273));
                break;
            case 4:
                _icon.resetTexture(_context.getGLTexture(1376272));
                break;
            case 5:
                _icon.resetTexture(_context.getGLTexture(1376275));
                break;
            case 6:
                _icon.resetTexture(_context.getGLTexture(1376271));
                break;
        }
    }

    private void setColorLevel(int color) {
        // Visibility is reset on every call, so a card that showed a level-1 item regains its
        // border; the texture is swapped even when the border stays hidden.
        _border._visiable = true;
        switch (color) {
            case 1:
                // lowest color level shows no border
                _border._visiable = false;
                break;
        }
        _border.resetTexture(_context.getGLTexture(TextureIDUtil.getFgTextureID(color)));
    }
}
