package vcm.jni.helper;

/**
 * Plain holder for a battle and a level; its accessors are package-private, so they work only
 * inside vcm.jni.helper.
 */
public class ShareFBObject 
{
	private int battle;
	
	private int level;
	
	public ShareFBObject(int pBattle, int pLevel)
	{
		battle = pBattle;
		level = pLevel;
	}
	
	void setBattle(int pBattle)
	{
		battle = pBattle;
	}
	
	void setLevel(int pLevel)
	{
		level = pLevel;
	}
	
	int getBattle()
	{
		return battle;
	}
	
	int getLevel()
	{
		return level;
	}
}
