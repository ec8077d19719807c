package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

public class MediaException
  extends WDBaseException
{
  private int errorCode = 0;
  
  public MediaException(String message)
  {
    super(message);
  }
  
  public MediaException(String message, int nType)
  {
    super(message);
    this.errorCode = nType;
  }
  
  public MediaException(String message, String messageSepcifique)
  {
    super(message, messageSepcifique);
  }
  
  public int getErrorCode()
  {
    return this.errorCode;
  }
}
