/*
 * Presents a wrapped cursor's rows sorted by a file name derived from one column, compared with a
 * Chinese-locale Collator. rebuild and requery fill entries, whose index is the sorted position
 * and whose items hold each row's original position. Every move goes through entries:
 * currentPosition tracks the sorted position while the wrapped cursor sits on the matching
 * original row.
 */
package com.oplus.video.utils;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class SortedCursor extends CursorWrapper
{
  public static class SortEntry
  {
    public String key;
    public int originalPosition;
  }

  /**
   * Field initializers, comparator included, run before this body, so rebuild can sort at once. If
   * the column is missing, getColumnIndexOrThrow throws.
   */
  public SortedCursor(Cursor cursor, String sortColumnName)
  {
    super(cursor);
    this.cursor = cursor;
    this.sortColumn = sortColumnName;
    rebuild();
  }

  ArrayList<SortEntry> entries = new ArrayList<SortEntry>();
  Cursor cursor;
  int currentPosition = -1;
  private String sortColumn;
  private Comparator collator = Collator.getInstance(Locale.CHINA);

  @Override
  public int getPosition()
  {
    return currentPosition;
  }

  /**
   * Does nothing for a null or closed cursor, leaving entries as they were; otherwise it leaves
   * the wrapped cursor after the last row and does not touch currentPosition.
   */
  public void rebuild()
  {
    if( null != cursor && ! cursor.isClosed() )
    {
      if( entries.size() > 0 )
      {
        entries.clear();
      }
      final int columnIndex = cursor.getColumnIndexOrThrow( sortColumn );
      for( cursor.moveToFirst(); ! cursor.isAfterLast(); cursor.moveToNext() )
      {
        SortEntry entry = new SortEntry();
        entry.key = VideoUtils.getFileName( cursor.getString( columnIndex ), false );
        entry.originalPosition = cursor.getPosition();
        entries.add( entry );
      }
      Collections.sort( entries, comparator );
    }
  }

  @Override
  public boolean isFirst()
  {
    return currentPosition == 0 && entries.size() != 0;
  }

  @Override
  public boolean isLast()
  {
    final int size = entries.size();
    return currentPosition == size - 1 && size != 0;
  }

  @Override
  public boolean move(int offset)
  {
    return moveToPosition( currentPosition + offset );
  }

  @Override
  public boolean moveToFirst()
  {
    return moveToPosition( 0 );
  }

  @Override
  public boolean moveToLast()
  {
    // getCount is not overridden, so this uses the wrapped cursor's count, which matches entries
    // after a build.
    return moveToPosition( getCount() - 1 );
  }

  @Override
  public boolean moveToNext()
  {
    return moveToPosition( currentPosition + 1 );
  }

  /**
   * Example: keys "b", "c", "a" at rows 0, 1, 2 sort to a, b, c, so sorted position 0 moves the
   * wrapped cursor to row 2. Out-of-range positions clamp currentPosition to -1 or entries.size()
   * and pass the raw position on to the wrapped cursor.
   */
  @Override
  public boolean moveToPosition(int position)
  {
    if( null == cursor )
    {
      return false;
    }
    if( position >= 0 && position < entries.size() )
    {
      currentPosition = position;
      int originalPosition = entries.get( position ).originalPosition;
      return cursor.moveToPosition( originalPosition );
    }else
    {
      if( position < 0 )
      {
        currentPosition = -1;
      }

      if( position >= entries.size() )
      {
         currentPosition = entries.size();
      }
      return cursor.moveToPosition( position );
    }
  }

  @Override
  public boolean moveToPrevious()
  {
    return moveToPosition( currentPosition - 1 );
  }

  /**
   * Rebuilds entries only when the requeried cursor has rows; the counter i, starting at 0 after
   * moveToFirst, gives each row's original position.
   */
  @Override
  public boolean requery()
  {
    if( null == cursor )
    {
      return false;
    }
    boolean result = cursor.requery();
    if( cursor.getCount() > 0 )
    {
      entries.clear();
      final int columnIndex = cursor.getColumnIndexOrThrow( sortColumn );
      int i = 0;
      for( cursor.moveToFirst(); ! cursor.isAfterLast(); cursor.moveToNext(), i ++ )
      {
        SortEntry entry = new SortEntry();
        entry.key = VideoUtils.getFileName( cursor.getString( columnIndex ), false );
        entry.originalPosition = i;
        entries.add( entry );
      }
      Collections.sort( entries, comparator );
    }
    return result;
  }

  /**
   * Collections.sort is stable, so keys the collator ranks equal keep their row order.
   */
  public Comparator<SortEntry> comparator = new Comparator<SortEntry>()
  {
    @Override
    public int compare(SortEntry o1, SortEntry o2)
    {
      return collator.compare( o1.key, o2.key );
    }
  };
}
