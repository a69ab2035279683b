/*
 * Stand-in for com.ms.wfc.ui.Graphics (Microsoft's Java VM, WFC): draws into a
 * java.awt.image.BufferedImage (a Bitmap's, or a control's surface) through Java2D, so what is drawn
 * can be read back with getPixel. Lines take the pen, fills and polygons the brush, text the font and
 * text colour. The text options are Windows' DrawText flags: 1 centre, 2 right, 0x10 break lines
 * between words to fit the width, 0x800 leave '&' as it is (otherwise '&' marks a mnemonic and is
 * not drawn).
 */
package com.ms.wfc.ui;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Vector;


public class Graphics
{
	private BufferedImage image;
	private Graphics2D g;
	private Font font = new Font("MS Sans Serif", 8, 0);
	private Color textColor = Color.BLACK;
	private Color backColor = Color.WHITE;
	private Brush brush = new Brush(Color.WHITE);
	private Pen pen = new Pen(Color.BLACK);

	Graphics(BufferedImage image)
	{
		this.image = image;
		g = image.createGraphics();
	}

	public void dispose()
	{
		g.dispose();
	}

	/**
	 * style holds Windows' edge flags: the outer ring raised 1 or sunken 2, the inner ring raised 4
	 * or sunken 8 (5 is a raised button, 10 a pressed one), in Windows' 3D colours.
	 */
	public void drawBorder3D(int x, int y, int width, int height, int style)
	{
		drawEdge(x, y, width, height, style & 3, new Color[] {Color.LIGHTGRAY, Color.BLACK, Color.GRAY, Color.WHITE});
		drawEdge(x + 1, y + 1, width - 2, height - 2, (style >> 2) & 3, new Color[] {Color.WHITE, Color.GRAY, Color.BLACK, Color.LIGHTGRAY});
	}

	/**
	 * colors: top left and bottom right when raised (1), then when sunken (2).
	 */
	private void drawEdge(int x, int y, int width, int height, int raisedOrSunken, Color[] colors)
	{
		if (raisedOrSunken == 0)
			return;
		int first = raisedOrSunken == 1 ? 0 : 2;
		g.setStroke(new java.awt.BasicStroke(1));
		g.setColor(colors[first].toAWT());
		g.drawLine(x, y, x + width - 1, y);
		g.drawLine(x, y, x, y + height - 1);
		g.setColor(colors[first + 1].toAWT());
		g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
		g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
	}

	public void drawImage(Image image, int x, int y)
	{
		g.drawImage(image.image, x, y, null);
	}

	/**
	 * With RasterOp.BRUSH, the one operation here, the image's area takes the brush.
	 */
	public void drawImage(Image image, int x, int y, RasterOp rasterOp)
	{
		fill(x, y, image.image.getWidth(), image.image.getHeight());
	}

	public void drawLine(int x1, int y1, int x2, int y2)
	{
		g.setColor(pen.color.toAWT());
		g.setStroke(new java.awt.BasicStroke(pen.width));
		g.drawLine(x1, y1, x2, y2);
	}

	public void drawLines(Point[] points)
	{
		for (int i = 1; i < points.length; i++)
			drawLine(points[i - 1].x, points[i - 1].y, points[i].x, points[i].y);
	}

	public void drawPolygon(Point[] points)
	{
		java.awt.Polygon polygon = new java.awt.Polygon();
		for (int i = 0; i < points.length; i++)
			polygon.addPoint(points[i].x, points[i].y);
		g.setColor(brush.color.toAWT());
		g.fillPolygon(polygon);
		drawLines(points);
		drawLine(points[points.length - 1].x, points[points.length - 1].y, points[0].x, points[0].y);
	}

	public void drawString(String text, Rectangle rectangle, int options)
	{
		java.awt.FontMetrics metrics = g.getFontMetrics(font.toAWT());
		String[] lines = getLines(text, rectangle.width, options);
		Graphics2D clipped = (Graphics2D) g.create();
		clipped.clipRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
		clipped.setFont(font.toAWT());
		clipped.setColor(textColor.toAWT());
		for (int i = 0; i < lines.length; i++)
		{
			int left = rectangle.width - metrics.stringWidth(lines[i]);
			left = rectangle.x + ((options & 1) != 0 ? left / 2 : (options & 2) != 0 ? left : 0);
			clipped.drawString(lines[i], left, rectangle.y + i * metrics.getHeight() + metrics.getAscent());
		}
		clipped.dispose();
	}

	public void drawString(String text, int x, int y)
	{
		drawString(text, x, y, 0x800);
	}

	/**
	 * Draws in the area from (x, y) to the far edges.
	 */
	public void drawString(String text, int x, int y, int options)
	{
		drawString(text, new Rectangle(x, y, image.getWidth() - x, image.getHeight() - y), options);
	}

	public void drawString(String text, int x, int y, int width, int height, int options)
	{
		drawString(text, new Rectangle(x, y, width, height), options);
	}

	private String[] getLines(String text, int width, int options)
	{
		if ((options & 0x800) == 0)
			text = text.replaceAll("&(.)", "$1");
		if ((options & 0x10) == 0)
			return new String[] {text};
		java.awt.FontMetrics metrics = g.getFontMetrics(font.toAWT());
		Vector lines = new Vector();
		String line = "";
		String[] words = text.split(" ");
		for (int i = 0; i < words.length; i++)
		{
			String longer = line.length() == 0 ? words[i] : line + " " + words[i];
			if (line.length() > 0 && metrics.stringWidth(longer) > width)
			{
				lines.addElement(line);
				longer = words[i];
			}
			line = longer;
		}
		lines.addElement(line);
		return (String[]) lines.toArray(new String[lines.size()]);
	}

	public void fill(int x, int y, int width, int height)
	{
		fill(x, y, width, height, brush);
	}

	public void fill(int x, int y, int width, int height, Brush brush)
	{
		g.setColor(brush.color.toAWT());
		g.fillRect(x, y, width, height);
	}

	public Color getBackColor()
	{
		return backColor;
	}

	public Brush getBrush()
	{
		return brush;
	}

	public Region getClip()
	{
		return new Region(g.getClip());
	}

	public Font getFont()
	{
		return font;
	}

	public Pen getPen()
	{
		return pen;
	}

	public Color getPixel(int x, int y)
	{
		return new Color(image.getRGB(x, y));
	}

	public Color getTextColor()
	{
		return textColor;
	}

	public Point getTextSize(String text)
	{
		java.awt.FontMetrics metrics = g.getFontMetrics(font.toAWT());
		return new Point(metrics.stringWidth(text), metrics.getHeight());
	}

	public Point getTextSize(String text, int width, int options)
	{
		java.awt.FontMetrics metrics = g.getFontMetrics(font.toAWT());
		String[] lines = getLines(text, width, options);
		int widest = 0;
		for (int i = 0; i < lines.length; i++)
			widest = Math.max(widest, metrics.stringWidth(lines[i]));
		return new Point(widest, lines.length * metrics.getHeight());
	}

	public void setBackColor(Color color)
	{
		backColor = color;
	}

	public void setBrush(Brush brush)
	{
		this.brush = brush;
	}

	public void setClip(Region region)
	{
		g.setClip(region.shape);
	}

	public void setClip(int x, int y, int width, int height)
	{
		g.setClip(x, y, width, height);
	}

	public void setFont(Font font)
	{
		this.font = font;
	}

	public void setPen(Pen pen)
	{
		this.pen = pen;
	}

	public void setPixel(int x, int y, Color color)
	{
		image.setRGB(x, y, color.getRGB());
	}

	public void setTextColor(Color color)
	{
		textColor = color;
	}
}
