/*
 * Stores the player's tutorial position as a guide id and a step id and saves it through
 * ClientDataManager. A guide id above 0 means a tutorial is running; a new game starts at guide 1,
 * step 0.
 */
package com.melverio.game.dinosaur.model.client.runtime.guide;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;

public class GuideManager implements ISavedData
{
	private int _guideId;
	private int _stepId;
	
	private static final long serialVersionUID = 1L;
	
	public int getGuideId()
	{
		return _guideId;
	}
	
	public int getStepId()
	{
		return _stepId;
	}
	
	public void setGuideId(int guideId)
	{
		// Each setter marks the client data dirty so the change is saved; initNewGameData sets the
		// fields directly without doing so.
		_guideId = guideId;
		ClientDataManager.getInstance().markDirty();
	}
	
	public void setStepId(int stepId)
	{
		_stepId = stepId;
		ClientDataManager.getInstance().markDirty();
	}
	
	public boolean inGuide()
	{
		// A guide id of 0 or less means no tutorial is active.
		return _guideId > 0;
	}
	
	@Override
	public void initNewGameData()
	{
		_guideId = 1;
		_stepId = 0;
	}
	
	@Override
	public void castToLocalVersion(Archive peer)
	{
	
	}
	
	@Override
	public void buildDataAfterLoad(Archive peer)
	{
	
	}
	
	@Override
	public boolean verify(Archive peer)
	{
		return true;
	}
}
