/*
 * Exception raised by the media classes, optionally carrying a numeric error code or a second,
 * specific message.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

public class MediaException
  extends WDBaseException
{
  /**
   * Stays 0 unless the exception is built with the constructor that takes a code.
   */
  private int errorCode = 0;
  
  public MediaException(String message)
  {
    super(message);
  }
  
  public MediaException(String message, int errorCode)
  {
    super(message);
    this.errorCode = errorCode;
  }
  
  public MediaException(String message, String messageSpecifique)
  {
    super(message, messageSpecifique);
  }
  
  public int getErrorCode()
  {
    return this.errorCode;
  }
}
